#!/usr/bin/env python3
"""Writes the placeholder binaries under disc/files/ (run once; the output is committed).

Blank half-transparent grey PNGs (so the frames the code draws show as boxes) under the names the image holders load, at least as large as the frames the
code cuts from them, and CERTIFICATE/id.bdmv (org id 7FFF0001 at offset 40, then a 16-byte disc id).
"""
import os
import re
import struct
import zlib

HERE = os.path.dirname(os.path.abspath(__file__))
SRC = os.path.join(os.path.dirname(HERE), 'src', 'main', 'java', 'unnamed')
HOLDERS = {'MenuSprites': '00000', 'MenuAssets': '00000', 'MenuAssets2': '00000', 'SpriteRegistry': '00000',
           'MenuImages': '00000', 'ImageResources': '00000', 'LoadingAnimation': '88888'}
# Smallest sheet sizes that hold every frame the code cuts, by end of file name; the rest are full screen.
SIZES = [('Jpn_Composite3.png', (341, 27)), ('_Composite3.png', (1920, 320)),
         ('Italian_sub_rev_Composite1.png', (456, 59)), ('UHD_PickPage_Composite1.png', (1890, 188)),
         ('font_strip_Composite1.png', (150, 18)), ('LoadingComposite1.png', (1000, 264))]


def png(width, height):
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    rows = (b'\x00' + b'\x80\x80\x80\x80' * width) * height
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', width, height, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))


def write(path, data):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(data)


for holder, folder in HOLDERS.items():
    text = open(os.path.join(SRC, holder + '.java'), encoding='utf-8').read()
    for name in set(re.findall(r'"(\w+\.png)"', text)):
        size = next((s for end, s in SIZES if name.endswith(end)), (1920, 1080))
        write(os.path.join(HERE, 'files', 'BDMV', 'JAR', folder, name), png(*size))
write(os.path.join(HERE, 'files', 'CERTIFICATE', 'id.bdmv'), b'BDID0200' + struct.pack('>II', 40, 0) + bytes(24)
      + struct.pack('>I', 0x7FFF0001) + bytes.fromhex('00112233445566778899aabbccddeeff'))
