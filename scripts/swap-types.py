"""Debian's aapt (v1) insists that attr be the first resource type (0x01), while the committed
R.java, like current Android builds, numbers anim 0x01 and attr 0x03. The build therefore packages
with the two type ids exchanged and this script exchanges them back, so every id matches R.java.

  swap-types.py public RES_DIR      exchange the attr/anim type of the ids in RES_DIR/values/public.xml
  swap-types.py apk FILE.ap_        exchange them in resources.arsc and every compiled XML file
  swap-types.py java DIR            exchange them in the generated R.java files under DIR
"""
import os
import re
import struct
import sys
import zipfile

A, B = 0x01, 0x03


def swap_id(value):
    if value >> 24 == 0x7F and (value >> 16) & 0xFF in (A, B):
        return (value & 0xFF00FFFF) | ((A + B - ((value >> 16) & 0xFF)) << 16)
    return value


def fix_u32(buf, pos):
    struct.pack_into("<I", buf, pos, swap_id(struct.unpack_from("<I", buf, pos)[0]))


def fix_value(buf, pos):
    # Res_value: size, res0, dataType, data; references and attribute references carry ids.
    if buf[pos + 3] in (0x01, 0x02, 0x07, 0x08):
        fix_u32(buf, pos + 4)


def fix_table(buf):
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0200:
            fix_package(buf, pos, hsize, size)
        pos += size


def fix_package(buf, start, hsize, size):
    type_strings = start + struct.unpack_from("<I", buf, start + 268)[0]
    offsets = type_strings + struct.unpack_from("<H", buf, type_strings + 2)[0]
    a, b = struct.unpack_from("<I", buf, offsets + 4 * (A - 1))[0], struct.unpack_from("<I", buf, offsets + 4 * (B - 1))[0]
    struct.pack_into("<I", buf, offsets + 4 * (A - 1), b)
    struct.pack_into("<I", buf, offsets + 4 * (B - 1), a)
    pos = start + hsize
    while pos < start + size:
        ctype, chsize, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype in (0x0201, 0x0202) and buf[pos + 8] in (A, B):
            buf[pos + 8] = A + B - buf[pos + 8]
        if ctype == 0x0201:
            fix_type(buf, pos, chsize)
        pos += csize


def fix_type(buf, start, hsize):
    count, entries = struct.unpack_from("<II", buf, start + 12)
    for i in range(count):
        off = struct.unpack_from("<I", buf, start + hsize + 4 * i)[0]
        if off == 0xFFFFFFFF:
            continue
        entry = start + entries + off
        esize, flags = struct.unpack_from("<HH", buf, entry)
        if flags & 0x0001:
            fix_u32(buf, entry + 8)
            for j in range(struct.unpack_from("<I", buf, entry + 12)[0]):
                fix_u32(buf, entry + esize + 12 * j)
                fix_value(buf, entry + esize + 12 * j + 4)
        else:
            fix_value(buf, entry + esize)


def fix_xml(buf):
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0180:
            for p in range(pos + hsize, pos + size, 4):
                fix_u32(buf, p)
        elif ctype == 0x0102:
            ext = pos + hsize
            astart, asize, acount = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(acount):
                fix_value(buf, ext + astart + asize * i + 12)
        pos += size


def fix_apk(path):
    with zipfile.ZipFile(path) as src:
        items = [(info, bytearray(src.read(info))) for info in src.infolist()]
    for info, data in items:
        if info.filename == "resources.arsc":
            fix_table(data)
        elif info.filename.endswith(".xml") and data[:4] == b"\x03\x00\x08\x00":
            fix_xml(data)
    with zipfile.ZipFile(path + ".tmp", "w") as out:
        for info, data in items:
            out.writestr(info, bytes(data))
    os.replace(path + ".tmp", path)


def fix_public(res):
    path = os.path.join(res, "values", "public.xml")
    text = open(path, encoding="utf-8").read()
    swap = lambda m: m.group(1) + "0x7f%02x" % (A + B - int(m.group(2), 16))
    text = re.sub(r'(type="(?:attr|anim)"[^>]*id=")0x7f(0[13])', swap, text)
    open(path, "w", encoding="utf-8").write(text)


def fix_java(root):
    for folder, _, files in os.walk(root):
        for name in files:
            if name == "R.java":
                path = os.path.join(folder, name)
                text = open(path, encoding="utf-8").read()
                text = re.sub(r"0x7f0([13])", lambda m: "0x7f0%d" % (A + B - int(m.group(1))), text)
                open(path, "w", encoding="utf-8").write(text)


{"public": fix_public, "apk": fix_apk, "java": fix_java}[sys.argv[1]](sys.argv[2])
