#!/usr/bin/env python3
"""Stand-in for the disc's video content (not part of the application).

Writes BDMV/PLAYLIST/NNNNN.mpls, BDMV/CLIPINF/NNNNN.clpi and BDMV/STREAM/NNNNN.m2ts for every row of
src/main/java/unnamed/StreamTable.java, with the audio and subtitle streams of that row. The streams
hold PES packets with time stamps and no real pictures or sound: enough for libbluray's playback
time, chapters, seeks and stream selection.

Usage: make_content.py OUT_DIR
"""
import os
import re
import struct
import sys

SRC = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..', 'src', 'main', 'java', 'unnamed',
                   'StreamTable.java')

# Stream coding types by org.bluray.ti.CodingType name.
CODING = {'LPCM_AUDIO': 0x80, 'DOLBY_AC3_AUDIO': 0x81, 'DTS_AUDIO': 0x82, 'DOLBY_LOSSLESS_AUDIO': 0x83,
          'DOLBY_DIGITAL_PLUS_AUDIO': 0x84, 'DTS_HD_AUDIO_EXCEPT_XLL': 0x85, 'DTS_HD_AUDIO_XLL': 0x86,
          'DTS_HD_AUDIO': 0x86, 'DRA_AUDIO': 0x8A, 'DRA_EXTENSION_AUDIO': 0x8B, 'DTS_HD_AUDIO_LBR': 0xA2}
# ISO 639-2 codes by unnamed.Language field name (variants share their base language's code).
LANG = {'english': 'eng', 'englishSdh': 'eng', 'french': 'fre', 'german': 'ger', 'italian': 'ita',
        'spanish': 'spa', 'castilianSpanish': 'spa', 'latinSpanish': 'spa', 'dutch': 'dut', 'japanese': 'jpn'}

PMT_PID, VIDEO_PID, AUDIO_PID, PG_PID = 0x0100, 0x1011, 0x1100, 0x1200
FRAME = 90000 * 1001 / 24000.0     # 23.976 fps in 90 kHz ticks
GOP = 24                           # frames from one random access point to the next (~1 s)
START = 90000                      # first PTS (1 s)
AUDIO_STEP = 45000                 # one audio PES per 0.5 s


def read_table(path):
    """Returns [(playlist id, kind, [(lang, coding)], [lang])] for the rows of StreamTable.entries."""
    text = open(path, encoding='utf-8').read()
    sets = {'EMPTY_ITEMS': [], 'EMPTY_TYPES': []}
    for name, body in re.findall(r'\[\]\s+(\w+)\s*=\s*\{(.*?)\};', text, re.S):
        audio = re.findall(r'new CodedStream\(\s*(\d+)\s*,\s*Language\.(\w+)\s*,[^,]*,\s*CodingType\.(\w+)', body)
        subs = re.findall(r'new ContextualScreen\(\s*(\d+)\s*,\s*Language\.(\w+)', body)
        if audio:
            sets[name] = [(LANG[l], CODING[c]) for n, l, c in sorted(audio, key=lambda a: int(a[0]))]
        elif subs:
            sets[name] = [LANG[l] for n, l in sorted(subs, key=lambda s: int(s[0]))]
    rows = []
    for args in re.findall(r'new GameObjectData\(([^;]*?)\)\s*[,}]', text):
        a = [x.strip() for x in args.split(',')]
        names = [x.split('.')[-1] for x in a[-2:]]
        rows.append((int(a[0]), int(a[1].replace('(byte)', '')), sets[names[0]], sets[names[1]]))
    return rows


def crc32_mpeg(data):
    crc = 0xFFFFFFFF
    for b in data:
        crc ^= b << 24
        for _ in range(8):
            crc = ((crc << 1) ^ 0x04C11DB7) & 0xFFFFFFFF if crc & 0x80000000 else (crc << 1) & 0xFFFFFFFF
    return crc


def pts_bytes(pts, prefix=2):
    return bytes([prefix << 4 | (pts >> 29) & 0x0E | 1, (pts >> 22) & 0xFF, (pts >> 14) & 0xFE | 1,
                  (pts >> 7) & 0xFF, (pts << 1) & 0xFE | 1])


def pes(stream_id, pts, payload):
    body = b'\x80\x80\x05' + pts_bytes(pts) + payload
    return b'\x00\x00\x01' + bytes([stream_id]) + struct.pack('>H', len(body)) + body


def section(table_id, ext_id, body):
    sec = bytes([table_id]) + struct.pack('>HHBBB', 0xB000 | (len(body) + 9), ext_id, 0xC1, 0, 0) + body
    return b'\x00' + sec + struct.pack('>I', crc32_mpeg(sec))


class Stream:
    """Builds the source packets of one clip; arrival times in 90 kHz ticks."""

    def __init__(self):
        self.packets = []
        self.cc = {}

    def ts(self, pid, arrival, payload, pusi=True, pcr=None, rai=False):
        cc = self.cc.get(pid, 0)
        self.cc[pid] = (cc + 1) & 15
        af = b''
        if pcr is not None or rai or len(payload) < 184:
            flags = (0x40 if rai else 0) | (0x10 if pcr is not None else 0)
            af = bytes([flags])
            if pcr is not None:
                af += struct.pack('>IH', pcr >> 1, (pcr & 1) << 15 | 0x7E00)
            af += b'\xFF' * (183 - len(payload) - len(af))
            af = bytes([len(af)]) + af
        head = struct.pack('>BHB', 0x47, (0x4000 if pusi else 0) | pid, (0x30 if af else 0x10) | cc)
        self.packets.append(struct.pack('>I', (arrival * 300) & 0x3FFFFFFF) + head + af + payload)
        assert len(self.packets[-1]) == 192

    def pad(self, arrival):
        # Null packets up to a whole aligned unit (32 source packets), as libbluray reads in units.
        while len(self.packets) % 32:
            self.packets.append(struct.pack('>I', (arrival * 300) & 0x3FFFFFFF) + b'\x47\x1F\xFF\x10'
                                + b'\xFF' * 184)


def frame_pts(frame):
    return START + int(round(frame * FRAME))


def make_clip(frames, audio, subs):
    """Returns (m2ts bytes, end PTS, [(PTS, SPN)] of the random access points)."""
    end = frame_pts(frames)
    pat = section(0, 1, struct.pack('>HH', 1, 0xE000 | PMT_PID))
    streams = [(0x1B, VIDEO_PID)] + [(c, AUDIO_PID + i) for i, (l, c) in enumerate(audio)] \
        + [(0x90, PG_PID + i) for i in range(len(subs))]
    pmt = section(2, 1, struct.pack('>HH', 0xE000 | VIDEO_PID, 0xF000)
                  + b''.join(struct.pack('>BHH', t, 0xE000 | p, 0xF000) for t, p in streams))
    events = [(frame_pts(i), 0, i) for i in range(frames)]
    events += [(pts, 1 + a, 0) for a in range(len(audio)) for pts in range(START, end, AUDIO_STEP)]
    s = Stream()
    entry_points = []
    for pts, kind, frame in sorted(events):
        arrival = pts - 45000
        if kind == 0 and frame % GOP == 0:
            s.ts(0, arrival, pat)
            s.ts(PMT_PID, arrival, pmt)
            entry_points.append((pts, len(s.packets)))
            # An access unit delimiter stands for the picture.
            s.ts(VIDEO_PID, arrival, pes(0xE0, pts, b'\x00\x00\x00\x01\x09\x10'), pcr=arrival, rai=True)
        elif kind == 0:
            s.ts(VIDEO_PID, arrival, pes(0xE0, pts, b'\x00\x00\x00\x01\x09\x30'))
        else:
            s.ts(AUDIO_PID + kind - 1, arrival, pes(0xBD, pts, b'\x0B\x77\x00\x00'))
    s.pad(end - 45000)
    return b''.join(s.packets), end, entry_points


def attrs(coding, lang=None):
    if coding == 0x1B:
        data = bytes([coding, 0x61, 0x30, 0])          # 1080p 23.976, 16:9
    elif coding == 0x90:
        data = bytes([coding]) + lang.encode()
    else:
        data = bytes([coding, 0x61]) + lang.encode()   # multi-channel 48 kHz
    return bytes([len(data)]) + data


def stream_attrs(audio, subs):
    return [(VIDEO_PID, attrs(0x1B))] + [(AUDIO_PID + i, attrs(c, l)) for i, (l, c) in enumerate(audio)] \
        + [(PG_PID + i, attrs(0x90, l)) for i, l in enumerate(subs)]


def with_length(body):
    return struct.pack('>I', len(body)) + body


def make_clpi(packets, end, entry_points, audio, subs):
    ts_type = b'\x80HDMV' + bytes(25)
    clip_info = with_length(struct.pack('>HBBIII', 0, 1, 1, 0, 6000000, packets) + bytes(128)
                            + struct.pack('>H', len(ts_type)) + ts_type)
    seq_info = with_length(struct.pack('>BBIBBHIII', 0, 1, 0, 1, 0, VIDEO_PID, 0, START // 2, end // 2))
    prog = stream_attrs(audio, subs)
    prog_info = with_length(struct.pack('>BBIHBB', 0, 1, 0, PMT_PID, len(prog), 0)
                            + b''.join(struct.pack('>H', p) + a for p, a in prog))
    n = len(entry_points)
    coarse = b''.join(struct.pack('>II', i << 14 | (pts >> 19) & 0x3FFF, spn)
                      for i, (pts, spn) in enumerate(entry_points))
    fine = b''.join(struct.pack('>I', 1 << 28 | ((pts >> 9) & 0x7FF) << 17 | spn & 0x1FFFF)
                    for pts, spn in entry_points)
    head_len = 2 + 12                                  # EP map head with one stream PID
    pid_entry = struct.pack('>HHII', VIDEO_PID, 1 << 2 | n >> 14, (n & 0x3FFF) << 18 | n, head_len)
    ep_map = struct.pack('>BB', 0, 1) + pid_entry + struct.pack('>I', 4 + len(coarse)) + coarse + fine
    cpi = with_length(struct.pack('>H', 1) + ep_map)
    clip_mark = with_length(b'')
    start = 40 + len(clip_info)
    offsets = [start, start + len(seq_info), start + len(seq_info) + len(prog_info)]
    offsets.append(offsets[2] + len(cpi))
    return (b'HDMV0200' + struct.pack('>5I', offsets[0], offsets[1], offsets[2], offsets[3], 0) + bytes(12)
            + clip_info + seq_info + prog_info + cpi + clip_mark)


def make_mpls(clip, end, chapter_frames, audio, subs):
    app_info = with_length(struct.pack('>BBH', 0, 1, 0) + bytes(8) + struct.pack('>H', 0))
    stn_entries = b''.join(bytes([3, 1]) + struct.pack('>H', p) + a for p, a in stream_attrs(audio, subs))
    stn = struct.pack('>H', 0) + bytes([1, len(audio), len(subs), 0, 0, 0, 0]) + bytes(5) + stn_entries
    item = (clip.encode() + b'M2TS' + struct.pack('>HBII', 1, 0, START // 2, end // 2) + bytes(8)
            + struct.pack('>BBH', 0, 0, 0) + struct.pack('>H', len(stn)) + stn)
    playlist = with_length(struct.pack('>HHH', 0, 1, 0) + struct.pack('>H', len(item)) + item)
    marks = with_length(struct.pack('>H', len(chapter_frames)) + b''.join(
        struct.pack('>BBHIHI', 0, 1, 0, frame_pts(f) // 2, 0xFFFF, 0) for f in chapter_frames))
    playlist_start = 40 + len(app_info)
    return (b'MPLS0200' + struct.pack('>III', playlist_start, playlist_start + len(playlist), 0) + bytes(20)
            + app_info + playlist + marks)


def layout(kind):
    """Returns (frames, chapter start frames) for a playlist of this kind; chapters start on random
    access points."""
    if kind == 1:
        # feature: the scene menu's 23 chapters of ~10 s, then a mark on the last frame, as the
        # code counts chapters as marks - 1
        return 23 * 10 * GOP, list(range(0, 23 * 10 * GOP, 10 * GOP)) + [23 * 10 * GOP - 1]
    if kind == 110:
        return 60 * GOP, [0, 1 * GOP, 2 * GOP]                           # special feature 1, ~60 s: outlasts its pop-up menu
    if kind == 2:
        return 8 * GOP, [0, 2 * GOP, 4 * GOP]                            # main menu loop, ~8 s, loops from mark 2
    if kind == 109:
        return 20 * GOP, [0, 1 * GOP, 2 * GOP]                           # resume prompt background, ~20 s to answer
    return 4 * GOP, [0, 1 * GOP, 2 * GOP]                                # intro, bonus and other clips, ~4 s


def main(out):
    for sub in ('PLAYLIST', 'CLIPINF', 'STREAM'):
        os.makedirs(os.path.join(out, 'BDMV', sub), exist_ok=True)
    for pid, kind, audio, subs in read_table(SRC):
        name = '%05d' % pid
        frames, chapters = layout(kind)
        data, end, entry_points = make_clip(frames, audio, subs)
        files = {'STREAM/%s.m2ts' % name: data,
                 'CLIPINF/%s.clpi' % name: make_clpi(len(data) // 192, end, entry_points, audio, subs),
                 'PLAYLIST/%s.mpls' % name: make_mpls(name, end, chapters, audio, subs)}
        for path, content in files.items():
            with open(os.path.join(out, 'BDMV', path), 'wb') as f:
                f.write(content)


if __name__ == '__main__':
    if len(sys.argv) != 2:
        sys.exit(__doc__)
    main(sys.argv[1])
