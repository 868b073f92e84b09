#!/usr/bin/env python3
"""Writes the <dependencies> of pom.xml from build-tools/dependencies.txt.

Maven reads neither Gradle's module metadata nor the Android variants of multiplatform libraries,
and Gradle-made POMs pin strict ranges that Maven can't reconcile. This script resolves the graph
the way Gradle would (Gradle module metadata first, the Android variant of a multiplatform library,
the highest version of each module, the pins of dependencies.txt), and writes every module of the
closure into pom.xml between the DEPENDENCIES markers, each with its own type and with its
transitive dependencies excluded, so that Maven takes the list as it is.

Run: python3 build-tools/resolve-deps.py   (needs Maven Central; caches under ~/.cache/resolve-deps)
"""
import json, os, re, sys, urllib.request, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = "https://repo.maven.apache.org/maven2"
CACHE = os.path.expanduser("~/.cache/resolve-deps")


def fetch(path):
    f = os.path.join(CACHE, path)
    if os.path.exists(f):
        data = open(f, "rb").read()
        return None if data == b"<missing>" else data.decode("utf-8", "replace")
    try:
        data = urllib.request.urlopen(f"{REPO}/{path}", timeout=60).read()
    except Exception:
        data = None
    os.makedirs(os.path.dirname(f), exist_ok=True)
    open(f, "wb").write(data if data is not None else b"<missing>")
    return None if data is None else data.decode("utf-8", "replace")


def base(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"


def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r"[.\-]", v)]


def version_of(spec):
    """One version out of a version or a range: the upper bound where it is included, else the lower."""
    spec = (spec or "").strip()
    if not spec or spec[0] not in "[(":
        return spec
    parts = [x.strip() for x in spec[1:-1].split(",")]
    if len(parts) > 1 and parts[1] and spec[-1] == "]":
        return parts[1]
    return parts[0]


def strip(tag):
    return tag.split("}")[-1]


def pom_info(g, a, v, depth=0):
    """(packaging, properties, managed versions, dependencies) of a POM with its parents."""
    text = fetch(base(g, a, v) + ".pom")
    if text is None:
        return None
    root = ET.fromstring(re.sub(r'\sxmlns="[^"]+"', "", text, count=1))
    props, managed, deps = {}, {}, []
    parent = root.find("parent")
    if parent is not None and depth < 6:
        pinfo = pom_info(parent.findtext("groupId"), parent.findtext("artifactId"), parent.findtext("version"), depth + 1)
        if pinfo:
            props.update(pinfo[1])
            managed.update(pinfo[2])
    props["project.version"] = v
    props["project.groupId"] = g
    for p in root.findall("properties/*"):
        props[strip(p.tag)] = (p.text or "").strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
        return s

    for d in root.findall("dependencyManagement/dependencies/dependency"):
        managed[(sub(d.findtext("groupId")), sub(d.findtext("artifactId")))] = sub(d.findtext("version"))
    for d in root.findall("dependencies/dependency"):
        scope = d.findtext("scope") or "compile"
        if scope not in ("compile", "runtime") or (d.findtext("optional") or "") == "true":
            continue
        dg, da = sub(d.findtext("groupId")), sub(d.findtext("artifactId"))
        dv = sub(d.findtext("version")) or managed.get((dg, da), "")
        deps.append((dg, da, version_of(dv)))
    return sub(root.findtext("packaging") or "jar"), props, managed, deps


def pick_variant(module):
    best, best_score = None, -1
    for var in module.get("variants", []):
        at = var.get("attributes", {})
        if at.get("org.gradle.category", "library") != "library" or "org.gradle.docstype" in at:
            continue
        usage = at.get("org.gradle.usage", "")
        if usage not in ("java-runtime", "java-api"):
            continue
        plat = at.get("org.jetbrains.kotlin.platform.type")
        score = {"androidJvm": 30, None: 20, "jvm": 10}.get(plat, -100) + (2 if usage == "java-runtime" else 1)
        if score > best_score:
            best, best_score = var, score
    return best


def info(g, a, v, seen=0):
    """(group, artifact, version, type, [deps]) of the Android or JVM build of a module."""
    mod = fetch(base(g, a, v) + ".module")
    if mod:
        var = pick_variant(json.loads(mod))
        if var is not None:
            if "available-at" in var and seen < 3:
                at = var["available-at"]
                return info(at["group"], at["module"], at["version"], seen + 1)
            files = var.get("files", [])
            typ = None if not files else "aar" if files[0]["url"].endswith(".aar") else "jar"
            deps, boms = [], {}
            for d in var.get("dependencies", []):
                ver = d.get("version", {})
                dv = ver.get("strictly") or ver.get("requires") or ver.get("prefers") or ""
                if d.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"):
                    bom = pom_info(d["group"], d["module"], version_of(dv)) if dv else None
                    boms.update(bom[2] if bom else {})
                    continue
                deps.append((d["group"], d["module"], version_of(dv) or boms.get((d["group"], d["module"]), "")))
            return g, a, v, typ, deps
    p = pom_info(g, a, v)
    if p is None:
        sys.exit(f"not on Maven Central: {g}:{a}:{v}")
    return g, a, v, {"aar": "aar", "pom": None}.get(p[0], "jar"), p[3]


def main():
    roots, pins, drops = [], {}, set()
    for line in open(os.path.join(ROOT, "build-tools/dependencies.txt")):
        line = line.split("#")[0].strip()
        if not line:
            continue
        kind, spec = line.split(None, 1) if line.split()[0] in ("pin", "drop") else ("dep", line)
        parts = spec.split(":")
        if kind == "pin":
            pins[":".join(parts[:-1])] = parts[-1]
        elif kind == "drop":
            drops.add(spec)
        else:
            roots.append(tuple(parts))

    def pinned(g, a, v):
        return pins.get(f"{g}:{a}") or pins.get(g) or v

    def dropped(g, a):
        return f"{g}:{a}" in drops or g in drops or any(d.endswith("*") and f"{g}:{a}".startswith(d[:-1]) for d in drops)

    def resolve(roots):
        versions = {}
        for g, a, v, *_ in roots:
            versions[(g, a)] = pinned(g, a, v)
        for _ in range(30):
            changed, closure, queue = False, {}, [(g, a) for g, a, *_ in roots]
            while queue:
                g, a = queue.pop()
                if (g, a) in closure:
                    continue
                rg, ra, rv, typ, deps = info(g, a, versions[(g, a)])
                closure[(g, a)] = (rg, ra, rv, typ)
                for dg, da, dv in deps:
                    if dropped(dg, da) or not dv:
                        continue
                    dv = pinned(dg, da, dv)
                    old = versions.get((dg, da))
                    if old is None or (vkey(dv) > vkey(old) and not pins.get(f"{dg}:{da}") and not pins.get(dg)):
                        versions[(dg, da)] = dv
                        changed = changed or old is not None
                    queue.append((dg, da))
            if not changed:
                break
        final = {}
        for (rg, ra, rv, typ) in closure.values():
            if (rg, ra) not in final or vkey(rv) > vkey(final[(rg, ra)][2]):
                final[(rg, ra)] = (rg, ra, rv, typ)
        return final

    main_roots = [r for r in roots if len(r) < 5 or r[4] == "compile"]
    main_set = resolve(main_roots)
    everything = resolve(roots)
    scoped = {(r[0], r[1]): r[4] for r in roots if len(r) >= 5}
    final = {}
    for key, (rg, ra, rv, typ) in everything.items():
        if key in main_set:
            rv, typ = main_set[key][2], main_set[key][3]
            scope = scoped.get(key) if scoped.get(key) == "provided" else None
        else:
            scope = scoped.get(key, "test")
        final[key] = (rg, ra, rv, typ, scope)
    lines = []
    for rg, ra, rv, typ, scope in sorted(final.values()):
        if typ is None:
            continue
        t = "<type>aar</type>" if typ == "aar" else ""
        s = f"<scope>{scope}</scope>" if scope else ""
        lines.append(f"    <dependency><groupId>{rg}</groupId><artifactId>{ra}</artifactId><version>{rv}</version>{t}{s}"
                     "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    pom_path = os.path.join(ROOT, "pom.xml")
    pom = open(pom_path).read()
    start, end = "<!-- DEPENDENCIES: written by build-tools/resolve-deps.py -->", "<!-- END DEPENDENCIES -->"
    i, j = pom.index(start) + len(start), pom.index(end)
    pom = pom[:i] + "\n" + "\n".join(lines) + "\n    " + pom[j:]
    open(pom_path, "w").write(pom)
    print(f"{len(lines)} modules")


main()
