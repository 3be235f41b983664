#!/usr/bin/env python3
"""Compiles the app's resources with Debian's aapt (v1, Android 10) and writes the classes an Android build generates.

Run by the app module (generate-sources). It
1. stages the app's res/ (and stubs/android/res) and every library AAR's res/, rewriting what aapt v1 can't read:
   the navigation resource type (staged as xml, R.navigation mirrors those ids), aapt2-only tags (<macro>, <id>,
   <overlayable>, <staging-public-group>), android: attributes re-declared with a format, forward @id references, and
   framework attributes and resources newer than API 29 (framework-res.apk is API 29; they are left out);
2. runs one `aapt package` over all of them and the manifest, which gives the resource apk and the app's R;
3. writes an R for every other package the code imports R from and for every library, each nested class extending
   the app's, so that all of them read the one resource table;
4. writes BuildConfig and com/android/tools/test_config.properties, which Robolectric reads to find the manifest,
   the resource apk and the package.

Usage: resources.py OUT_DIR MANIFEST AARS_DIR RES_DIR[,RES_DIR...] --packages P1,P2 [--buildconfig K=TYPE:VALUE ...]
"""
import argparse
import os
import re
import shutil
import subprocess
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "se.welvenex.app"


def framework_public():
    """Names of the public resources of framework-res.apk, as 'type/name'."""
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return {m.group(1) for m in re.finditer(r"spec resource 0x01\w+ android:(\w+/[\w.]+): flags=0x40000000", out)}


def known(framework, kind, name):
    kind = {"style": "style", "attr": "attr"}.get(kind, kind)
    return f"{kind}/{name.replace('.', '_')}" in framework or f"{kind}/{name}" in framework


FRAMEWORK_REF = re.compile(r"[?@]\*?android:(?:(\w+)/)?([\w.]+)")
DROPPED_ATTRS = set()  # styleable android: attrs left out as newer than API 29


def unknown_framework_ref(framework, value):
    for m in FRAMEWORK_REF.finditer(value):
        kind = m.group(1) or "attr"
        if not known(framework, kind, m.group(2)):
            return True
    return False


def rewrite_values(text, framework, macros):
    text = re.sub(r"<macro name=\"([\w.]+)\">(.*?)</macro>", lambda m: macros.setdefault(m.group(1), m.group(2)) and "",
                  text, flags=re.S)
    text = re.sub(r"<(overlayable|staging-public-group|staging-public-group-final)\b.*?</\1>", "", text, flags=re.S)
    text = re.sub(r"<id name=\"([\w.]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([\w.]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    # android: attributes re-declared with a format inside a styleable
    text = re.sub(r"<attr\b[^>]*name=\"android:[^>]*>", lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)), text)

    # style items and styleable attrs that name framework attributes newer than API 29
    def item(m):
        name = m.group(1)
        if name.startswith("android:") and not known(framework, "attr", name[8:]):
            return ""
        if unknown_framework_ref(framework, m.group(0)):
            return ""
        return m.group(0)
    text = re.sub(r"<item name=\"([\w:.]+)\"[^>]*?(?:/>|>.*?</item>)", item, text, flags=re.S)
    text = re.sub(r"<attr name=\"android:(\w+)\"\s*/>",
                  lambda m: m.group(0) if known(framework, "attr", m.group(1)) else DROPPED_ATTRS.add(m.group(1)) or "",
                  text)
    # whole resources whose value is a framework resource aapt v1 doesn't know
    text = re.sub(r"<(color|dimen|drawable|string|integer|bool)\s+name=\"[\w.]+\"[^>]*>([^<]*)</\1>",
                  lambda m: "" if unknown_framework_ref(framework, m.group(2)) else m.group(0), text)
    text = re.sub(r"<dimen name=\"([\w.]+)\"[^>]*>\s*(-?[\d.]+%p?)\s*</dimen>",
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    return text


def rewrite_xml(text, framework, navigation):
    def attr(m):
        if not known(framework, "attr", m.group(1)) or unknown_framework_ref(framework, m.group(2)):
            return ""
        return m.group(0)
    text = re.sub(r"\s+android:(\w+)=\"([^\"]*)\"", attr, text)
    text = re.sub(r"=\"@id/", "=\"@+id/", text)
    if navigation:
        text = text.replace("@navigation/", "@xml/")
    return text


def stage(src, dst, framework, macros, navigation=False):
    for folder in sorted(os.listdir(src)):
        if not os.path.isdir(os.path.join(src, folder)):
            continue
        version = re.search(r"-v(\d+)$", folder)
        if version and int(version.group(1)) > 29:
            continue  # variants for newer platforms than aapt's framework; the default ones serve there too
        target = folder
        if folder.split("-")[0] == "navigation":
            target = "xml" + folder[len("navigation"):]
        for name in sorted(os.listdir(os.path.join(src, folder))):
            path = os.path.join(src, folder, name)
            os.makedirs(os.path.join(dst, target), exist_ok=True)
            out = os.path.join(dst, target, name)
            if not name.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            if folder.split("-")[0] == "values":
                text = rewrite_values(text, framework, macros)
            else:
                text = rewrite_xml(text, framework, navigation)
            open(out, "w", encoding="utf-8").write(text)


def resolve_macros(root, macros):
    if not macros:
        return
    for folder, _, files in os.walk(root):
        for name in files:
            if name.endswith(".xml"):
                path = os.path.join(folder, name)
                text = open(path, encoding="utf-8").read()
                new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                if new != text:
                    open(path, "w", encoding="utf-8").write(new)


def write_r(out, package, app_r, classes):
    folder = os.path.join(out, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    body = "".join(f"    public static final class {c} extends {app_r}.{c} {{ }}\n" for c in classes)
    open(os.path.join(folder, "R.java"), "w").write(
        f"/* Generated by tools/resources.py: the app's resource ids under this package. */\n"
        f"package {package};\n\npublic final class R {{\n{body}}}\n")


def write_buildconfig(out, fields):
    folder = os.path.join(out, *APP_PACKAGE.split("."))
    lines = []
    for field in fields:
        key, spec = field.split("=", 1)
        kind, value = spec.split(":", 1)
        if kind == "String":
            value = "null" if value == "null" else '"' + value.replace("\\", "\\\\").replace('"', '\\"') + '"'
        lines.append(f"    public static final {kind} {key} = {value};\n")
    open(os.path.join(folder, "BuildConfig.java"), "w").write(
        f"/* Generated by tools/resources.py from the app module's build properties. */\n"
        f"package {APP_PACKAGE};\n\npublic final class BuildConfig {{\n{''.join(lines)}}}\n")


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("out")
    parser.add_argument("manifest")
    parser.add_argument("aars")
    parser.add_argument("res")
    parser.add_argument("--packages", default="")
    parser.add_argument("--assets")
    parser.add_argument("--buildconfig", nargs="*", default=[])
    args = parser.parse_args()

    framework = framework_public()
    staging = os.path.join(args.out, "res-staging")
    shutil.rmtree(staging, ignore_errors=True)
    macros, res_dirs, lib_packages = {}, [], []
    # the app's assets and, as a build merges them, the libraries' (the app's win on a clash)
    assets = os.path.join(args.out, "assets-staging")
    shutil.rmtree(assets, ignore_errors=True)
    if args.assets and os.path.isdir(args.assets):
        shutil.copytree(args.assets, assets)
    for i, res in enumerate(r for r in args.res.split(",") if os.path.isdir(r)):
        dst = os.path.join(staging, f"app{i}")
        stage(res, dst, framework, macros, navigation=True)
        res_dirs.append(dst)
    for name in sorted(os.listdir(args.aars)):
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(args.aars, name)) as aar:
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            lib_packages.append(re.search(r"package=\"([\w.]+)\"", manifest).group(1))
            for member in aar.namelist():
                target = os.path.join(assets, member[len("assets/"):])
                if member.startswith("assets/") and not member.endswith("/") and not os.path.exists(target):
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, "wb") as copy:
                        copy.write(aar.read(member))
            if not any(n.startswith("res/") and not n.endswith("/") for n in aar.namelist()):
                continue
            raw = os.path.join(staging, "raw-" + name)
            for member in aar.namelist():
                if member.startswith("res/") and not member.endswith("/"):
                    aar.extract(member, raw)
        dst = os.path.join(staging, name[:-4])
        stage(os.path.join(raw, "res"), dst, framework, macros)
        shutil.rmtree(raw)
        res_dirs.append(dst)
    resolve_macros(staging, macros)

    gen = os.path.join(args.out, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(args.out, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", args.manifest,
           "-I", FRAMEWORK, "-J", gen, "-F", apk]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for res in res_dirs:
        cmd += ["-S", res]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        raise SystemExit("aapt failed:\n" + result.stderr[-20000:])

    app_r_path = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    app_r = open(app_r_path).read()
    app_r = app_r.replace("public static final class", "public static class")
    # a left-out android:X reads its styleable's app twin X, so library code that names the field
    # (androidx.core's ColorStateListItem_android_lStar) finds it
    for attr in sorted(DROPPED_ATTRS):
        app_r = re.sub(rf"\n(\s*)public static final int (\w+?)(?<!_android)_{attr} = (\d+);",
                       lambda m: f"{m.group(0)}\n{m.group(1)}public static final int {m.group(2)}_android_{attr} = {m.group(3)};",
                       app_r)
    xml_ids = re.search(r"public static class xml \{(.*?)\n    \}", app_r, re.S)
    nav_names = set()
    for res in args.res.split(","):
        nav = os.path.join(res, "navigation")
        if os.path.isdir(nav):
            nav_names |= {n[:-4] for n in os.listdir(nav) if n.endswith(".xml")}
    if nav_names:
        fields = [line for line in xml_ids.group(1).splitlines()
                  if re.search(r"int (\w+)=", line) and re.search(r"int (\w+)=", line).group(1) in nav_names]
        app_r = app_r.replace("public static class xml {",
                              "public static class navigation {\n" + "\n".join(fields) + "\n    }\n"
                              "    public static class xml {")
    open(app_r_path, "w").write(app_r)
    classes = re.findall(r"public static class (\w+) \{", app_r)
    for package in sorted(set(p for p in args.packages.split(",") if p) | set(lib_packages)):
        if package != APP_PACKAGE:
            write_r(gen, package, APP_PACKAGE + ".R", classes)
    write_buildconfig(gen, args.buildconfig)

    config = os.path.join(args.out, "generated-test-resources", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, "test_config.properties"), "w").write(
        f"android_merged_manifest={os.path.abspath(args.manifest)}\n"
        f"android_resource_apk={os.path.abspath(apk)}\n"
        f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    main()
