#!/usr/bin/env python3
"""The app's resources, as Android's build would make them, with Debian's aapt.

  resources.py PROJECT_DIR BUILD_DIR FRAMEWORK_RES_APK

1. The manifest: src/main/AndroidManifest.xml with the components of the libraries' manifests merged
   into its <application> (as Android's manifest merger does), ${applicationId} filled in.
2. Each AAR's res/ (from BUILD_DIR/aars/index.txt), copied and mended where Debian's aapt (API 29
   framework) can't read it: <macro>, android: attributes newer than API 29, format= on android:
   attrs of a declare-styleable, an attr repeated in one declare-styleable, @id/ references to ids
   not declared yet, and the like.
3. aapt packages src/main/res over the libraries' res into BUILD_DIR/resources.ap_ (with the merged
   manifest and src/main/assets), and writes the final ids to R.txt.
4. R.java for each package that the code takes R from (all resources, constant ids, as for an app)
   and for each library (its own R.txt entries with their final ids, as Android's build writes them).
   A styleable entry for a framework attr that was taken out for aapt is put back, with the
   attr's id read from android-all, so that the library's indices stay right.
5. BUILD_DIR/test-config/com/android/tools/test_config.properties for Robolectric.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

PROJECT, BUILD, FRAMEWORK = sys.argv[1:4]
ANDROID_NS = "http://schemas.android.com/apk/res/android"
TOOLS_NS = "http://schemas.android.com/tools"
SRC = os.path.join(PROJECT, "src/main")
OUT = os.path.join(BUILD, "resources")
GEN = os.path.join(OUT, "r-src")
JAR = os.path.join(BUILD, "r.jar")


def run(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)


# ---------------------------------------------------------------- framework attrs
def framework_attrs():
    """Names of the android: attrs that the API 29 framework-res.apk knows."""
    cache = os.path.join(OUT, "framework-attrs.txt")
    if not os.path.exists(cache):
        out = run(["aapt", "dump", "resources", FRAMEWORK]).stdout
        names = sorted(set(re.findall(r"spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)", out)))
        open(cache, "w").write("\n".join(names))
    return set(open(cache).read().split())


def android_all_attr_ids():
    """android.R.attr ids of the android-all jar that Robolectric runs (for attrs newer than API 29)."""
    cache = os.path.join(OUT, "android-all-attrs.txt")
    if not os.path.exists(cache):
        jar = glob.glob(os.path.expanduser("~/.m2/repository/org/robolectric/android-all/15-*/android-all-15-*.jar"))[0]
        out = run(["javap", "-constants", "-cp", jar, "android.R$attr"]).stdout
        open(cache, "w").write("\n".join(f"{n} {v}" for n, v in re.findall(r"int (\w+) = (-?\d+);", out)))
    return {n: int(v) for n, v in (l.split() for l in open(cache).read().splitlines())}


# ---------------------------------------------------------------- library res, mended for aapt
STRIPPED = {}  # styleable -> [android attr names taken out]
MACROS = {}  # name -> value of the <macro>s of the libraries (aapt2 only), put in place of @macro/ uses


def read_macros(res_dirs):
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, "values*/*.xml")):
            for m in re.finditer(r'<macro name="([^"]+)"\s*>(.*?)</macro>', open(f, encoding="utf-8").read(), re.S):
                MACROS[m.group(1)] = m.group(2).strip()


def expand_macros(text):
    for _ in range(5):
        text = re.sub(r"@macro/(\w+)", lambda m: MACROS.get(m.group(1), m.group(0)), text)
    return text


def mend_values(text, known, lib):
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    text = re.sub(r"<macro\b[^>]*?(/>|>.*?</macro>)", "", text, flags=re.S)
    text = re.sub(r"<overlayable\b.*?</overlayable>", "", text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        body, seen, out = m.group(2), set(), []
        for attr in re.finditer(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", body, re.S):
            a = attr.group(0)
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith("android:"):
                if name[8:] not in known:
                    STRIPPED.setdefault(m.group(1), []).append(name[8:])
                    continue
                a = re.sub(r"\s+format=\"[^\"]*\"", "", a)
                a = re.sub(r">.*?</attr>", "/>", a, flags=re.S)
            out.append(a)
        return f'<declare-styleable name="{m.group(1)}">' + "\n".join(out) + "</declare-styleable>"

    text = re.sub(r'<declare-styleable name="([^"]+)"\s*>(.*?)</declare-styleable>', styleable, text, flags=re.S)
    # style items and references for framework attrs that API 29 does not have
    text = re.sub(r'<item name="android:(\w+)"[^>]*?(?:/>|>.*?</item>)',
                  lambda m: m.group(0) if m.group(1) in known else "", text, flags=re.S)
    text = re.sub(r'<item[^>]*>\s*\?android:attr/(\w+)\s*</item>',
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    text = re.sub(r'<public\b[^>]*/>', "", text)
    # percentages in dimens (aapt2 only): as dp
    text = re.sub(r'(<dimen name="[^"]+">)\s*([\d.]+)%\s*(</dimen>)', r'\1\2dp\3', text)
    text = re.sub(r'<dimen name="([^"]+)">\s*(-?[\d.]+)\s*</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', text)
    # fractions that aapt's float dimens refuse
    text = re.sub(r'(<item[^>]*format="float"[^>]*>)\s*([\d.]+)%\s*(</item>)',
                  lambda m: m.group(1) + str(float(m.group(2)) / 100) + m.group(3), text)
    return text


def mend_xml(text, known):
    text = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else "", text)
    text = re.sub(r'"@id/', '"@+id/', text)
    return text


def copy_library_res(name, res, known):
    dest = os.path.join(OUT, "libs", name)
    stamp = os.path.join(OUT, "libs-done", name)
    if os.path.exists(stamp):
        STRIPPED.update(eval(open(stamp).read()))
        return dest
    shutil.rmtree(dest, ignore_errors=True)
    before = {k: list(v) for k, v in STRIPPED.items()}
    for folder in sorted(os.listdir(res)):
        src = os.path.join(res, folder)
        if not os.path.isdir(src) or re.search(r"-v(3\d|[4-9]\d)\b", folder):
            continue  # qualifiers past the API 29 framework that aapt builds against
        for f in sorted(os.listdir(src)):
            p = os.path.join(src, f)
            d = os.path.join(dest, folder, f)
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if f.endswith(".xml"):
                text = expand_macros(open(p, encoding="utf-8").read())
                text = mend_values(text, known, name) if folder.startswith("values") else mend_xml(text, known)
                open(d, "w", encoding="utf-8").write(text)
            else:
                shutil.copyfile(p, d)
    mine = {k: v[len(before.get(k, [])):] for k, v in STRIPPED.items() if len(v) > len(before.get(k, []))}
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, "w").write(repr(mine))
    return dest


# ---------------------------------------------------------------- manifest
def merged_manifest(libs, package):
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("tools", TOOLS_NS)
    app_tree = ET.parse(os.path.join(SRC, "AndroidManifest.xml"))
    root = app_tree.getroot()
    app = root.find("application")
    name_key = f"{{{ANDROID_NS}}}name"
    have = {c.get(name_key): c for c in app}
    removed = {c.get(name_key) for c in app if c.get(f"{{{TOOLS_NS}}}node") == "remove"}
    perms = {c.get(name_key) for c in root.findall("uses-permission")}
    for _, d in libs:
        mf = os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(mf):
            continue
        text = open(mf, encoding="utf-8").read().replace("${applicationId}", package)
        try:
            lroot = ET.fromstring(text)
        except ET.ParseError:
            continue
        for p in lroot.findall("uses-permission"):
            if p.get(name_key) not in perms:
                perms.add(p.get(name_key))
                root.insert(0, p)
        lapp = lroot.find("application")
        if lapp is None:
            continue
        for c in lapp:
            n = c.get(name_key)
            if n in removed or c.get(f"{{{TOOLS_NS}}}node") == "remove":
                continue
            if n in have:  # same component: join its meta-data (as for androidx.startup)
                names = {m.get(name_key) for m in have[n]}
                for m in c:
                    if m.get(name_key) not in names:
                        have[n].append(m)
                continue
            have[n] = c
            app.append(c)
    for parent in list(root.iter()):  # tools:node="remove" elements (a component or a meta-data) go
        for c in [c for c in parent if c.get(f"{{{TOOLS_NS}}}node") == "remove"]:
            parent.remove(c)
    for el in root.iter():
        for k in [k for k in el.attrib if k.startswith(f"{{{TOOLS_NS}}}")]:
            del el.attrib[k]
    path = os.path.join(OUT, "AndroidManifest.xml")
    app_tree.write(path, encoding="utf-8", xml_declaration=True)
    return path


# ---------------------------------------------------------------- R.java
def read_symbols(path):
    """aapt's R.txt: {(type, name): id}, {styleable: [ids]}, {styleable: [child names in index order]}."""
    ints, arrays, children, current = {}, {}, {}, None
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, typ, name, value = parts
        if kind == "int[]":
            arrays[name] = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", value)]
            children[name], current = [None] * len(arrays[name]), name
        else:
            ints[(typ, name)] = int(value.strip(), 0)
            if typ == "styleable" and current and name.startswith(current + "_"):
                children[current][int(value)] = name
    return ints, arrays, children


def put_back_framework_attrs(ints, arrays, children):
    """Adds each framework attr that was taken out of a declare-styleable back into its array."""
    ids = android_all_attr_ids()
    for styleable, names in STRIPPED.items():
        if styleable not in arrays:
            continue
        entries = list(zip(arrays[styleable], children[styleable]))
        for n in names:
            child = f"{styleable}_android_{n}"
            if n in ids and child not in children[styleable]:
                entries.append((ids[n] & 0xFFFFFFFF, child))
        entries.sort(key=lambda e: e[0] & 0xFFFFFFFF)
        arrays[styleable] = [e[0] for e in entries]
        children[styleable] = [e[1] for e in entries]
        for i, (_, n) in enumerate(entries):
            if n:
                ints[("styleable", n)] = i


def java_int(v):
    return f"0x{v & 0xFFFFFFFF:08x}"


def write_r(package, ints, arrays, only=None):
    """R.java of a package: all symbols, or those of a library's R.txt (only)."""
    types = {}
    if only is None:
        for (t, n), v in ints.items():
            types.setdefault(t, []).append((n, v))
        for n, v in arrays.items():
            types.setdefault("styleable", []).append((n, v))
    else:
        for kind, t, n in only:
            if kind == "int[]":
                types.setdefault(t, []).append((n, arrays.get(n, [])))
            else:
                types.setdefault(t, []).append((n, ints.get((t, n), 0)))
    lines = [f"package {package};", "", "public final class R {"]
    for t in sorted(types):
        lines.append(f"  public static final class {t} {{")
        arr = [(n, v) for n, v in types[t] if isinstance(v, list)]
        for n, v in sorted(x for x in types[t] if not isinstance(x[1], list)):
            lines.append(f"    public static final int {n} = {java_int(v)};")
        # arrays are filled in chunks, so that no static initializer passes the JVM's 64 KB
        for n, _ in sorted(arr):
            lines.append(f"    public static int[] {n};")
        chunks = [sorted(arr)[i:i + 200] for i in range(0, len(arr), 200)]
        for i, chunk in enumerate(chunks):
            lines.append(f"    private static void init{i}() {{")
            for n, v in chunk:
                lines.append(f"      {n} = new int[] {{ {', '.join(java_int(x) for x in v)} }};")
            lines.append("    }")
        if chunks:
            lines.append("    static { " + " ".join(f"init{i}();" for i in range(len(chunks))) + " }")
        lines.append("  }")
    lines.append("}")
    d = os.path.join(GEN, *package.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("\n".join(lines) + "\n")


BUILD_CONFIG_PACKAGES = ["app.core2"]  # the modules whose code reads its own BuildConfig


def write_build_config(package, manifest):
    """BuildConfig of a module, as Android's build writes it (versions from the manifest)."""
    root = ET.parse(manifest).getroot()
    code = root.get(f"{{{ANDROID_NS}}}versionCode", "1")
    name = root.get(f"{{{ANDROID_NS}}}versionName", "1.0")
    d = os.path.join(GEN, *package.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "BuildConfig.java"), "w").write(f"""package {package};

public final class BuildConfig {{
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "{package}";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "taltatia";
  public static final int VERSION_CODE = {code};
  public static final String VERSION_NAME = "{name}";
}}
""")


def app_r_packages(package):
    """The packages that the code takes R from: imports of X.R, qualified X.R. uses, R.txt's packages."""
    found = {package}
    listing = os.path.join(PROJECT, "build-tools/r-packages.txt")
    if os.path.exists(listing):
        found |= {l.strip() for l in open(listing) if l.strip() and not l.startswith("#")}
    return found


def main():
    os.makedirs(OUT, exist_ok=True)
    libs = [l.split("\t") for l in open(os.path.join(BUILD, "aars/index.txt")).read().splitlines() if l]
    package = ET.parse(os.path.join(SRC, "AndroidManifest.xml")).getroot().get("package")
    known = framework_attrs()

    inputs = [os.path.join(SRC, "AndroidManifest.xml"), os.path.join(PROJECT, "build-tools/resources.py"),
              os.path.join(PROJECT, "build-tools/r-packages.txt"), os.path.join(BUILD, "aars/index.txt")]
    for base in ("res", "assets"):
        for dirpath, _, files in os.walk(os.path.join(SRC, base)):
            inputs += [os.path.join(dirpath, f) for f in files]
    h = hashlib.sha1()
    for p in sorted(inputs):
        if os.path.exists(p):
            h.update(f"{p} {os.path.getmtime(p)} {os.path.getsize(p)}\n".encode())
    digest = h.hexdigest()
    stamp = os.path.join(OUT, "inputs.sha1")
    if os.path.exists(stamp) and open(stamp).read() == digest and os.path.exists(JAR):
        print("resources: up to date")
        return

    lib_res, lib_pkgs = [], []
    read_macros([os.path.join(d, "res") for _, d in libs])
    for name, d in libs:
        res = os.path.join(d, "res")
        if os.path.isdir(res) and any(os.scandir(res)):
            lib_res.append(copy_library_res(os.path.basename(d), res, known))
        mf = os.path.join(d, "AndroidManifest.xml")
        rtxt = os.path.join(d, "R.txt")
        if os.path.exists(mf) and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            lib_pkgs.append((ET.parse(mf).getroot().get("package"), rtxt))

    manifest = merged_manifest(libs, package)
    apk = os.path.join(BUILD, "resources.ap_")
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", manifest, "-I", FRAMEWORK,
           "-F", apk, "-J", os.path.join(OUT, "aapt-r"), "-m", "--output-text-symbols", OUT, "--min-sdk-version", "24", "--target-sdk-version", "34"]
    app_res = os.path.join(SRC, "res")
    for d in ([app_res] if os.path.isdir(app_res) else []) + lib_res:
        cmd += ["-S", d]
    assets = os.path.join(SRC, "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    os.makedirs(os.path.join(OUT, "aapt-r"), exist_ok=True)
    r = run(cmd)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    shutil.rmtree(os.path.join(OUT, "aapt-r"), ignore_errors=True)

    ints, arrays, children = read_symbols(os.path.join(OUT, "R.txt"))
    put_back_framework_attrs(ints, arrays, children)
    shutil.rmtree(GEN, ignore_errors=True)
    for p in sorted(app_r_packages(package)):
        write_r(p, ints, arrays)
    done = set(app_r_packages(package))
    for p, rtxt in lib_pkgs:
        if p in done:
            continue
        done.add(p)
        only = []
        for line in open(rtxt):
            parts = line.split(None, 3)
            if len(parts) >= 3:
                only.append((parts[0], parts[1], parts[2]))
        write_r(p, ints, arrays, only)

    for p in BUILD_CONFIG_PACKAGES:
        write_build_config(p, manifest)
    classes = os.path.join(OUT, "r-classes")
    shutil.rmtree(classes, ignore_errors=True)
    sources = [os.path.join(d, f) for d, _, fs in os.walk(GEN) for f in fs]
    r = run(["javac", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-d", classes] + sources)
    if r.returncode != 0:
        sys.exit(r.stdout + r.stderr)
    with zipfile.ZipFile(JAR, "w") as z:
        for d, _, fs in os.walk(classes):
            for f in fs:
                z.write(os.path.join(d, f), os.path.relpath(os.path.join(d, f), classes))

    cfg = os.path.join(BUILD, "test-config/com/android/tools")
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, "test_config.properties"), "w").write(
        f"android_merged_manifest={manifest}\n"
        f"android_resource_apk={apk}\n"
        f"android_merged_assets={assets}\n"
        f"android_custom_package={package}\n")
    open(stamp, "w").write(digest)
    print(f"resources: {len(ints)} ids, {len(lib_res)} library res folders, R for {len(done)} packages")


main()
