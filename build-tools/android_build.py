#!/usr/bin/env python3
"""The Android part of the Maven build (generate-sources phase).

1. Lays out target/src-main: links to every file of src/main/java but those left out in pom.xml.
2. Unpacks the AARs that maven-dependency-plugin copied to target/aars; their classes.jar and
   libs/*.jar go into target/classes, their res/ (rewritten where aapt v1 rejects aapt2 syntax)
   into one aapt run with the app's res/.
3. Declares, in a small package "android", the framework attributes and resources that the
   libraries use and API 29's framework-res.apk lacks, with their real ids read from android-all.
4. Runs aapt: R.java for the app, R classes for each library package, and the resources apk that
   Robolectric reads through com/android/tools/test_config.properties.

Usage: android_build.py <build directory> <framework-res.apk> <excluded paths, whitespace separated>
"""
import os, re, shutil, subprocess, sys, zipfile, glob

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = sys.argv[1]
FRAMEWORK = sys.argv[2]
EXCLUDES = set(sys.argv[3].split()) if len(sys.argv) > 3 else set()
APP_PACKAGE = "apps.lwnm.loveworld_appstore"
ANDROID_ALL = os.path.expanduser(
    "~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar")


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))
    return r.stdout


def source_tree():
    src = os.path.join(BASE, "src/main/java")
    out = os.path.join(TARGET, "src-main")
    shutil.rmtree(out, ignore_errors=True)
    missing = set(EXCLUDES)
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if rel in EXCLUDES:
                missing.discard(rel)
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.join(root, f), dest)
    for m in sorted(missing):
        print("warning: excluded file not found: " + m)


def unpack_aars():
    aars = sorted(glob.glob(os.path.join(TARGET, "aars/*.aar")))
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    libs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        d = os.path.join(TARGET, "aar", name)
        if not os.path.exists(os.path.join(d, ".done")):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs/*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for e in z.namelist():
                            if e.startswith("META-INF/") and not e.endswith(".kotlin_module"):
                                continue
                            z.extract(e, classes)
            open(os.path.join(d, ".done"), "w").close()
        manifest = open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        libs.append((name, d, package))
    return libs


def fix_res(src, dest):
    """Copies an AAR's res/, rewriting the aapt2-only syntax that aapt v1 rejects."""
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(src, dest)
    macros, fractions = {}, set()
    for f in glob.glob(os.path.join(dest, "values*/*.xml")):
        t = open(f, encoding="utf-8").read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
            macros[m.group(1)] = m.group(2).strip()
        fractions.update(re.findall(r'<dimen name="([^"]+)">[0-9.]+%</dimen>', t))
    for root, _, files in os.walk(dest):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(root, f)
            t = open(p, encoding="utf-8").read()
            o = t
            if os.path.basename(root).startswith("values"):
                t = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", t)
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", t)
                t = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", t)
                t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', t)
            else:
                t = re.sub(r'"@id/', '"@+id/', t)
            for k in fractions:
                t = t.replace("@dimen/" + k + "<", "@fraction/" + k + "<").replace("@dimen/" + k + '"', "@fraction/" + k + '"')
            for k, v in macros.items():
                t = t.replace("@macro/" + k, v)
            if t != o:
                open(p, "w", encoding="utf-8").write(t)


ANDROID_REF = re.compile(r'(?:@|\?)android:(attr|color|dimen|drawable|style|string|id|integer|bool)/([A-Za-z0-9_.]+)'
                         r'|android:([A-Za-z0-9_]+)=|<item name="android:([A-Za-z0-9_]+)"|<attr name="android:([A-Za-z0-9_]+)"')


def framework_names():
    out = run(["aapt", "dump", "resources", FRAMEWORK])
    names = {}
    for m in re.finditer(r"resource (0x[0-9a-f]+) android:(\w+)/(\w+)", out):
        names.setdefault(m.group(2), {})[m.group(3)] = int(m.group(1), 16)
    return names


def android_ids(kind):
    out = run(["javap", "-constants", "-cp", ANDROID_ALL, "android.R$" + kind])
    return {m.group(1): int(m.group(2)) for m in re.finditer(r"public static final int (\w+) = (-?\d+);", out)}


def framework_step(res_dirs):
    """Builds target/android-extra.apk: the framework entries that framework-res (API 29) lacks."""
    have = framework_names()
    need = {}
    for d in res_dirs:
        for root, _, files in os.walk(d):
            for f in files:
                if f.endswith(".xml"):
                    for m in ANDROID_REF.finditer(open(os.path.join(root, f), encoding="utf-8").read()):
                        if m.group(1):
                            kind, name = m.group(1), m.group(2).replace(".", "_")
                        else:
                            kind, name = "attr", m.group(3) or m.group(4) or m.group(5)
                        if name not in have.get(kind, {}):
                            need.setdefault(kind, set()).add(name)
    if not need:
        return None
    d = os.path.join(TARGET, "android-extra")
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, "res/values"))
    values, public = [], []
    for kind, names in sorted(need.items()):
        ids = android_ids(kind)
        used = {}
        for n in sorted(names):
            if n in ids:
                used[ids[n]] = n
        if not used:
            continue
        # Only the missing entries: the ids between them stay empty, so lookups of API 29's own
        # entries fall through to framework-res.
        for rid, n in sorted(used.items()):
            if kind == "attr":
                values.append('<attr name="%s"/>' % n)
            elif kind == "color":
                values.append('<color name="%s">#ff000000</color>' % n)
            elif kind == "style":
                values.append('<style name="%s"/>' % n)
            elif kind == "id":
                values.append('<item type="id" name="%s"/>' % n)
            else:
                values.append('<item type="%s" name="%s">0</item>' % (kind, n) if kind in ("integer", "bool", "dimen")
                              else '<item type="%s" name="%s">#ff000000</item>' % (kind, n))
            public.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, n, rid))
    open(os.path.join(d, "res/values/values.xml"), "w").write(
        "<resources>\n" + "\n".join(values) + "\n" + "\n".join(public) + "\n</resources>\n")
    open(os.path.join(d, "AndroidManifest.xml"), "w").write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(TARGET, "android-extra.apk")
    run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"), "-S", os.path.join(d, "res"),
         "-I", FRAMEWORK, "-F", apk])
    return apk


def read_symbols(path):
    syms = []
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms.append(parts)
    return syms


def write_r(package, symbols, merged, out_dir, final):
    d = os.path.join(out_dir, *package.split("."))
    os.makedirs(d, exist_ok=True)
    by_type = {}
    for jtype, rtype, name, _ in symbols:
        key = (rtype, name)
        if key in merged:
            by_type.setdefault(rtype, {})[name] = (jtype, merged[key][1])
    mod = "public static final " if final else "public static "
    lines = ["package %s;\n" % package, "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("    public static final class %s {" % rtype)
        for name, (jtype, value) in sorted(by_type[rtype].items()):
            if jtype == "int[]":
                lines.append("        %sint[] %s = %s;" % (mod, name, value.strip()))
            else:
                lines.append("        %sint %s = %s;" % (mod, name, value.strip()))
        lines.append("    }")
    lines.append("}")
    open(os.path.join(d, "R.java"), "w").write("\n".join(lines) + "\n")


def main():
    source_tree()
    libs = unpack_aars()
    res_root = os.path.join(TARGET, "aar-res")
    res_dirs = []
    for name, d, package in libs:
        src = os.path.join(d, "res")
        if os.path.isdir(src) and os.listdir(src):
            dest = os.path.join(res_root, name)
            if not os.path.exists(dest + ".done"):
                fix_res(src, dest)
                open(dest + ".done", "w").close()
            res_dirs.append(dest)
    extra = framework_step(res_dirs)
    gen = os.path.join(TARGET, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols_dir = os.path.join(TARGET, "r-symbols")
    os.makedirs(symbols_dir, exist_ok=True)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src/main/AndroidManifest.xml")]
    if extra:
        cmd += ["-I", extra]
    cmd += ["-I", FRAMEWORK, "-S", os.path.join(BASE, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", symbols_dir, "--output-text-symbols", symbols_dir, "-F", apk]
    run(cmd)
    merged = {(r, n): (j, v) for j, r, n, v in read_symbols(os.path.join(symbols_dir, "R.txt"))}
    app_symbols = read_symbols(os.path.join(symbols_dir, "R.txt"))
    write_r(APP_PACKAGE, app_symbols, merged, gen, True)
    done = {APP_PACKAGE}
    for name, d, package in libs:
        rtxt = os.path.join(d, "R.txt")
        if package in done or not os.path.exists(rtxt):
            continue
        done.add(package)
        write_r(package, read_symbols(rtxt), merged, gen, False)
    cfg = os.path.join(TARGET, "test-classes/com/android/tools")
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, "test_config.properties"), "w").write(
        "android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
        % (apk, os.path.join(BASE, "src/main/AndroidManifest.xml"), APP_PACKAGE))


main()
