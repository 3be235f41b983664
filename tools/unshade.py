#!/usr/bin/env python3
"""Rewrites a Kotlin compiler plugin jar built for the embeddable compiler so the plain compiler can load it.

kotlin-maven-plugin runs kotlin-compiler, whose IntelliJ classes keep their own package, while the published
kotlin-parcelize-compiler refers to them relocated under org.jetbrains.kotlin.com.intellij. This renames those
references in every class file's constant pool (the rest of a class file does not depend on their lengths).

Usage: unshade.py IN_JAR OUT_JAR
"""
import struct
import sys
import zipfile

OLD, NEW = (b"org/jetbrains/kotlin/com/intellij", b"org.jetbrains.kotlin.com.intellij"), (b"com/intellij", b"com.intellij")
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, index = [data[:10]], 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in zip(OLD, NEW):
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


with zipfile.ZipFile(sys.argv[1]) as source, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as target:
    for entry in source.infolist():
        content = source.read(entry.filename)
        target.writestr(entry, rewrite(content) if entry.filename.endswith(".class") else content)
