#!/usr/bin/env python3
"""The Android build step Maven lacks: unpacks the AARs that maven-dependency-plugin copied to target/aars
(their classes into target/classes), rewrites copies of their res for Debian's aapt v1, runs aapt to make
target/app.ap_ and R for the app and every library package, compiles R into target/classes and writes
Robolectric's test_config.properties."""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
APP_RES = [os.path.join(BASE, "src/main/res"), os.path.join(BASE, "stubs/res")]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TEST_ONLY = ("monitor-", "espresso-")


def newest(paths):
    t = 0
    for p in paths:
        for root, _, files in os.walk(p):
            for f in files:
                t = max(t, os.path.getmtime(os.path.join(root, f)))
        if os.path.isfile(p):
            t = max(t, os.path.getmtime(p))
    return t


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(T, "aar", name)
    classes = os.path.join(T, "test-classes" if name.startswith(TEST_ONLY) else "classes")
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
    return name, out


def rewrite_res(src, dst):
    """Rewrites what aapt v1 rejects in newer library res."""
    macros = {}
    for f in glob.glob(os.path.join(src, "values*", "*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2)
    for d in os.listdir(src):
        q = re.search(r"-v(\d+)$", d)
        if q and int(q.group(1)) >= 31:
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s, o = os.path.join(src, d, f), os.path.join(dst, d, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, o)
                continue
            x = open(s, encoding="utf-8").read()
            x = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], x)
            if d.startswith("values"):
                x = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", x)
                x = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', x)
                x = re.sub(r'(<attr[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"', r"\1", x)
                x = re.sub(r'(<attr[^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]+")', r"\1\2", x)
                x = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                           r'<item name="\1" type="dimen" format="fraction">\2</item>', x)
            else:
                x = x.replace('"@id/', '"@+id/')
            open(o, "w", encoding="utf-8").write(x)


def main():
    aars = sorted(glob.glob(os.path.join(T, "aars", "*.aar")))
    apk = os.path.join(T, "app.ap_")
    gen = os.path.join(T, "generated-sources", "r")
    stamp = os.path.join(T, "classes", "com", "meltalor", "mysimplealarm", "R.class")
    if os.path.exists(stamp) and os.path.getmtime(apk) > newest(aars + APP_RES + [MANIFEST, __file__]):
        return
    res_dirs, packages = [], []
    for aar in aars:
        name, out = unpack(aar)
        if name.startswith(TEST_ONLY):
            continue
        rtxt = os.path.join(out, "R.txt")
        if not (os.path.exists(rtxt) and os.path.getsize(rtxt) > 0):
            continue
        packages.append(re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read()).group(1))
        if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            dst = os.path.join(T, "libres", name)
            shutil.rmtree(dst, ignore_errors=True)
            rewrite_res(os.path.join(out, "res"), dst)
            res_dirs.append(dst)
    packages.append("xyz.meltavan.ultimateringtonepicker")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "-J", gen, "-M", MANIFEST, "--auto-add-overlay",
           "--extra-packages", ":".join(packages), "-I", FRAMEWORK, "-F", apk]
    for d in APP_RES + res_dirs:
        if os.path.isdir(d):
            cmd += ["-S", d]
    if os.path.isdir(os.path.join(BASE, "src/main/assets")):
        cmd += ["-A", os.path.join(BASE, "src/main/assets")]
    subprocess.run(cmd, check=True)
    sources = glob.glob(os.path.join(gen, "**", "R.java"), recursive=True)
    subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-d", os.path.join(T, "classes")]
                   + sources, check=True)
    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={MANIFEST}\n"
                "android_custom_package=com.meltalor.mysimplealarm\n")


if __name__ == "__main__":
    sys.exit(main())
