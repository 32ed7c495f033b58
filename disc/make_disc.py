#!/usr/bin/env python3
"""Builds a disc folder that a BD-J player (libbluray) plays, from the built application jar.

Writes BDMV/index.bdmv, BDMV/MovieObject.bdmv, BDMV/BDJO/0000N.bdjo and BDMV/JAR/00000.jar, copies the
shipped files (disc/files/, at their disc paths) and runs the stand-in content generator for the
playlists, and copies a placeholder font in as BDMV/AUXDATA/00000.otf.

Titles: first playback and top menu (title 0, interactive) -> 00000, titles 1..3 (movie titles: each plays the
feature or a clip) -> 00001..00003. Every BD-J object
starts the menu application, which is title-unbound so it lives through all titles, and a title-bound
TitleBoundXlet that reports the title's start and end to it over IXC.

Usage: make_disc.py OUT_DIR JAR
"""
import glob
import os
import shutil
import struct
import subprocess
import sys

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
CONTENT = os.path.join(ROOT, 'stubs', 'content', 'make_content.py')
# Placeholder for the disc's font (fonts-dejavu-core); dvb.fontindex names it Miramonte.
FONT = '/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf'

ORG_ID = 0x7FFF0001
MENU_APP_ID = 0x4000
TITLE_APP_ID = 0x4001
PACKAGED_TITLE_XLET = 'com.lormevio.bluray.title.TitleBoundXlet'
FRAMEWORK_TITLE_XLET = 'framework.title.TitleBoundXlet'
TITLE_COUNT = 3


def menu_class():
    """The menu application's initial class: the one Xlet in src/main/java/title/."""
    sources = glob.glob(os.path.join(ROOT, 'src', 'main', 'java', 'title', '*.java'))
    if len(sources) != 1:
        sys.exit('expected one Xlet source in src/main/java/title, found %d' % len(sources))
    return 'title.' + os.path.splitext(os.path.basename(sources[0]))[0]


def string(s):
    """u8 length + bytes, and one zero byte when the length is even (keeps 16-bit alignment)."""
    data = bytes([len(s)]) + s.encode('ascii')
    return data + (b'\x00' if len(s) % 2 == 0 else b'')


def with_length(body):
    return struct.pack('>I', len(body)) + body


def app_entry(app_id, binding, priority, initial_class, args):
    """One application of the application management table: autostart, profile 5 v1.0.0."""
    params = b''.join(bytes([len(a)]) + a.encode('ascii') for a in args)
    params = bytes([len(params)]) + params + (b'\x00' if len(params) % 2 == 0 else b'')
    return (struct.pack('>BBIH', 1, 1 << 4, ORG_ID, app_id) + bytes(10)
            + struct.pack('>HHBBBB', 1 << 12, 5, 1, 0, 0, 0)
            + struct.pack('>BBH', priority, binding << 6, 0)
            + string('') + struct.pack('>H', 0) + string('00000') + string('') + string(initial_class)
            + params)


def bdjo(apps):
    # libbluray numbers the HAVi configurations from 1 (org.videolan.bdjo.GraphicsResolution): 1 = 1920x1080.
    # The default font: BDMV/AUXDATA/00000.otf.
    terminal_info = with_length(b'00000' + bytes([1 << 4]) + bytes(4))
    app_cache = with_length(struct.pack('>BB', 1, 0) + b'\x01' + b'00000' + b'*.*' + bytes(3))
    playlists = with_length(struct.pack('>I', 1 << 20))                          # access to all
    app_table = with_length(struct.pack('>BB', len(apps), 0) + b''.join(apps))
    key_interest = struct.pack('>I', 0xFFE00000)
    file_access = struct.pack('>H', 1) + b'.'
    return (b'BDJO0200' + bytes(40) + terminal_info + app_cache + playlists + app_table + key_interest
            + file_access)


def bdj_object(name, playback_type=3):
    """A BD-J object of index.bdmv; playback type 3 = interactive, 2 = movie (the host keeps the chapter
    register only in a movie title)."""
    return struct.pack('>IH', (2 << 30), playback_type << 14) + name.encode('ascii') + b'\x00'


def index_bdmv(names):
    app_info = with_length(bytes([0, 6 << 4 | 1]) + bytes(32))                 # 1080p 23.976
    indexes = with_length(bdj_object('00000') + bdj_object('00000') + struct.pack('>H', len(names))
                          + b''.join(bdj_object(n, 2) for n in names))
    return b'INDX0200' + struct.pack('>II', 40 + len(app_info), 0) + bytes(24) + app_info + indexes


def main(out, jar):
    bdmv = os.path.join(out, 'BDMV')
    for sub in ('BDJO', 'JAR'):
        os.makedirs(os.path.join(bdmv, sub), exist_ok=True)
    # Binding as libbluray reads it (org.videolan.bdjo.AppEntry): bit 0 disc-bound, bit 1 title-bound;
    # only title-bound applications are stopped and started again on a title change.
    menu = app_entry(MENU_APP_ID, 1, 0x80, menu_class(), [])
    for title in range(TITLE_COUNT + 1):
        if title == 2:
            bound = app_entry(TITLE_APP_ID, 3, 0x40, FRAMEWORK_TITLE_XLET, ['%X' % MENU_APP_ID, 'TitleChangeHandler'])
        else:
            bound = app_entry(TITLE_APP_ID, 3, 0x40, PACKAGED_TITLE_XLET, ['%X' % MENU_APP_ID])
        with open(os.path.join(bdmv, 'BDJO', '%05d.bdjo' % title), 'wb') as f:
            f.write(bdjo([menu, bound]))
    with open(os.path.join(bdmv, 'index.bdmv'), 'wb') as f:
        f.write(index_bdmv(['%05d' % t for t in range(1, TITLE_COUNT + 1)]))
    with open(os.path.join(bdmv, 'MovieObject.bdmv'), 'wb') as f:
        f.write(b'MOBJ0200' + struct.pack('>I', 0) + bytes(28) + struct.pack('>IIH', 6, 0, 0))
    shutil.copyfile(jar, os.path.join(bdmv, 'JAR', '00000.jar'))
    files = os.path.join(HERE, 'files')
    for dirpath, dirnames, filenames in os.walk(files):
        target = os.path.join(out, os.path.relpath(dirpath, files))
        os.makedirs(target, exist_ok=True)
        for name in filenames:
            shutil.copyfile(os.path.join(dirpath, name), os.path.join(target, name))
    shutil.copyfile(FONT, os.path.join(bdmv, 'AUXDATA', '00000.otf'))
    subprocess.check_call([sys.executable, CONTENT, out])


if __name__ == '__main__':
    if len(sys.argv) != 3:
        sys.exit(__doc__)
    main(sys.argv[1], sys.argv[2])
