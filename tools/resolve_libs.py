#!/usr/bin/env python3
"""Writes the dependency list of libs/pom.xml from tools/libs.txt.

Maven can't resolve the Android libraries as they are published: many POMs name AAR dependencies without
<type>aar</type>, and AndroidX POMs pin siblings with hard ranges. This resolves the closure the way Gradle does
(highest version wins, type taken from what the registry holds) and writes it flat, each entry without its own
transitive dependencies, between the markers in libs/pom.xml.

Usage: python3 tools/resolve_libs.py   (reads the registry over HTTPS; run again after editing tools/libs.txt)
"""
import os
import re
import sys
import urllib.request
import xml.etree.ElementTree as ET

REPO = os.environ.get("MAVEN_REPO_URL", "https://repo.maven.apache.org/maven2")
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
CACHE = os.path.join(ROOT, "libs", "target", "pom-cache")
NS = "{http://maven.apache.org/POM/4.0.0}"


def fetch(path):
    local = os.path.join(CACHE, path.replace("/", "_"))
    if os.path.exists(local):
        data = open(local, "rb").read()
        return None if data == b"MISSING" else data
    try:
        data = urllib.request.urlopen(f"{REPO}/{path}", timeout=60).read()
    except Exception:
        data = None
    os.makedirs(CACHE, exist_ok=True)
    open(local, "wb").write(data if data is not None else b"MISSING")
    return data


def base(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"


def text(el, name):
    child = el.find(NS + name)
    return child.text.strip() if child is not None and child.text else None


def load_pom(g, a, v):
    """Properties, managed versions and dependencies of one POM, with its parents folded in."""
    data = fetch(base(g, a, v) + ".pom")
    if data is None:
        sys.exit(f"no POM for {g}:{a}:{v}")
    root = ET.fromstring(data)
    props, managed = {}, {}
    parent = root.find(NS + "parent")
    if parent is not None:
        pp = load_pom(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
        props.update(pp["props"])
        managed.update(pp["managed"])
    props.update({"project.version": v, "project.groupId": g, "pom.version": v, "version": v})
    for p in root.find(NS + "properties") or []:
        props[p.tag.replace(NS, "")] = (p.text or "").strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    dm = root.find(NS + "dependencyManagement")
    if dm is not None:
        for d in dm.iter(NS + "dependency"):
            if text(d, "version"):
                managed[(sub(text(d, "groupId")), sub(text(d, "artifactId")))] = sub(text(d, "version"))
    deps = []
    block = root.find(NS + "dependencies")
    for d in block if block is not None else []:
        scope = text(d, "scope") or "compile"
        if scope not in ("compile", "runtime") or text(d, "optional") == "true":
            continue
        dg, da = sub(text(d, "groupId")), sub(text(d, "artifactId"))
        dv = text(d, "version")
        dv = sub(dv) if dv else managed.get((dg, da))
        if not dv:
            continue
        excl = {(text(e, "groupId"), text(e, "artifactId")) for e in d.iter(NS + "exclusion")}
        deps.append((dg, da, re.sub(r"[\[\]() ]", "", dv).split(",")[0], excl))
    return {"props": props, "managed": managed, "deps": deps}


def vkey(v):
    return [(0, int(x)) if x.isdigit() else (-1, x) for x in re.split(r"[.\-]", v)]


def served(g, a, v):
    """v if the registry serves it, else the nearest served version above it (or the highest below)."""
    if fetch(base(g, a, v) + ".pom") is not None:
        return v
    meta = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
    if meta is None:
        sys.exit(f"{g}:{a} is not served")
    versions = sorted((x.text for x in ET.fromstring(meta).iter("version")), key=vkey)
    above = [x for x in versions if vkey(x) > vkey(v) and not re.search(r"alpha|beta|rc", x)]
    return above[0] if above else versions[-1]


def packaging(g, a, v):
    if fetch(base(g, a, v) + ".aar") is not None:
        return "aar"
    return "jar"


def closure(wanted, pinned, skipped):
    best = {}
    work = []
    for g, a, v in wanted:
        best[(g, a)] = served(g, a, pinned.get((g, a), v))
        work.append((g, a))
    while work:
        g, a = work.pop()
        v = best[(g, a)]
        for dg, da, dv, excl in load_pom(g, a, v)["deps"]:
            key = (dg, da)
            if key in skipped or ("*", "*") in excl:
                continue
            dv = served(dg, da, pinned.get(key, dv))
            if key not in best or vkey(dv) > vkey(best[key]) and key not in pinned:
                best[key] = dv
                work.append(key)
    return best


def main():
    wanted, pinned, skipped, aligned = [], {}, set(), set()
    for line in open(os.path.join(ROOT, "tools", "libs.txt")):
        line = line.split("#")[0].strip()
        if not line:
            continue
        kind, coord = line.split()
        if kind == "align":
            aligned.add(coord)
            continue
        g, a, v = coord.split(":")
        if kind == "skip":
            skipped.add((g, a))
        elif kind == "pin":
            pinned[(g, a)] = v
        else:
            wanted.append((g, a, v))
    while True:
        best = closure(wanted, pinned, skipped)
        # one version for all the artifacts of an aligned group, as Gradle's platform constraints give
        added = False
        for group in aligned:
            top = max((v for (g, a), v in best.items() if g == group), key=vkey)
            for (g, a), v in best.items():
                if g == group and v != top and (g, a) not in pinned and fetch(base(g, a, top) + ".pom") is not None:
                    pinned[(g, a)] = top
                    added = True
        if not added:
            break
    entries = []
    for (g, a), v in sorted(best.items()):
        kind = packaging(g, a, v)
        entries.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                       + (f"<type>{kind}</type>" if kind != "jar" else "")
                       + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
                       + "</dependency>")
    pom_path = os.path.join(ROOT, "libs", "pom.xml")
    pom = open(pom_path).read()
    start, end = "<!-- resolved: begin -->", "<!-- resolved: end -->"
    pom = pom[:pom.index(start) + len(start)] + "\n" + "\n".join(entries) + "\n    " + pom[pom.index(end):]
    open(pom_path, "w").write(pom)
    print(f"{len(entries)} libraries written to libs/pom.xml")


if __name__ == "__main__":
    main()
