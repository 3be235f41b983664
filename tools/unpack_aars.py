#!/usr/bin/env python3
"""Unpacks classes.jar and libs/*.jar of every AAR in a folder into one class folder (libs module, process-classes)."""
import io
import os
import sys
import zipfile

aars, out = sys.argv[1], sys.argv[2]
for name in sorted(os.listdir(aars)):
    if not name.endswith(".aar"):
        continue
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        # classes, resources, and of META-INF what Kotlin and ServiceLoader read
                        if member.endswith("/"):
                            continue
                        if (not member.startswith("META-INF/") or member.endswith(".kotlin_module")
                                or member.startswith("META-INF/services/")):
                            jar.extract(member, out)
