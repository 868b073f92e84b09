#!/usr/bin/env python3
"""Finds the files of src/main/java, stubs/ and src/test/java that compile together, and why each of the
others does not.

  python3 build-tools/fit.py [--build-dir DIR] [--report DIR] [--write]

Compiles all files (Kotlin, then Java); takes out each file that has an error, and compiles again,
until what is left compiles. Each file taken out is reported with the errors that took it out, in
REPORT/errors.txt (path, then its errors); REPORT/left-out.txt is the list of the files left out.
With --write, left-out.txt of the project is replaced by that list. With --start LIST, the files of
LIST stay out from the start (a quick mend of a list after changes).
"""
import argparse, os, re, shutil, subprocess, sys, time

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
STUBS = os.path.join(ROOT, "stubs")
TESTS = os.path.join(ROOT, "src/test/java")

ap = argparse.ArgumentParser()
ap.add_argument("--build-dir", default="/tmp/fit-build")
ap.add_argument("--report", default="/tmp/fit-report")
ap.add_argument("--write", action="store_true")
ap.add_argument("--start", help="a left-out list to start from (only takes more files out)")
args = ap.parse_args()
os.makedirs(args.report, exist_ok=True)

def files():
    """Paths as left-out.txt names them: relative to src/main/java, or to stubs/ for the stand-ins."""
    found = {os.path.relpath(os.path.join(d, f), SRC) for d, _, fs in os.walk(SRC) for f in fs}
    found |= {os.path.relpath(os.path.join(d, f), STUBS) for d, _, fs in os.walk(STUBS) for f in fs
              if f.endswith((".kt", ".java"))}
    found |= {os.path.relpath(os.path.join(d, f), TESTS) for d, _, fs in os.walk(TESTS) for f in fs}
    return found


out, reasons = set(), {}
if args.start:
    out = {l.strip() for l in open(args.start) if l.strip()}
kt_err = re.compile(r"^\[ERROR\] file://(\S+?\.kt):(\d+):(\d+) (.*)$")
java_err = re.compile(r"^\[ERROR\] (/\S+?\.java):\[(\d+),(\d+)\] (.*)$")
sources = os.path.join(args.build_dir, "java") + "/"
test_sources = os.path.join(args.build_dir, "test-java") + "/"
left = os.path.join(args.report, "left-out.txt")
for round_no in range(1, 200):
    every = files()
    out &= every
    open(left, "w").write("\n".join(sorted(out)) + "\n")
    t = time.time()
    for d in ("classes", "test-classes"):  # no class of a file now left out may stay behind
        shutil.rmtree(os.path.join(args.build_dir, d), ignore_errors=True)
    proc = subprocess.run(["mvn", "-B", "-q", "test-compile", f"-Dleft.out={left}", f"-Dbuild.dir={args.build_dir}"],
                          cwd=ROOT, capture_output=True, text=True)
    bad = {}
    for line in proc.stdout.splitlines():
        m = kt_err.match(line) or java_err.match(line)
        if not m:
            continue
        path = m.group(1)
        if path.startswith(sources) or path.startswith(test_sources):
            rel = path[len(sources):] if path.startswith(sources) else path[len(test_sources):]
            bad.setdefault(rel, []).append(f"  {m.group(2)}:{m.group(3)} {m.group(4)}")
        else:
            bad.setdefault(path, []).append(f"  {m.group(2)}:{m.group(3)} {m.group(4)}")
    print(f"round {round_no}: {len(every) - len(out)} files in, {len(bad)} with errors ({time.time() - t:.0f}s)", flush=True)
    if proc.returncode == 0:
        break
    if not bad and "aapt failed" in proc.stdout + proc.stderr and round_no < 190:
        print("resources do not build (someone is editing them?); again in a minute", flush=True)
        time.sleep(60)
        continue
    if not bad:
        sys.stderr.write(proc.stdout[-5000:] + proc.stderr[-3000:])
        sys.exit("the build failed without an error in a source file")
    outside = [p for p in bad if p not in every]
    if outside and len(outside) == len(bad):  # files moved or deleted while the round ran
        retries = locals().get("retries", 0) + 1
        if retries > 3:
            sys.stderr.write("".join(f"{p}\n" + "\n".join(dict.fromkeys(bad[p])) + "\n" for p in outside))
            sys.exit("errors only in files that are not sources")
        continue
    for p, errs in bad.items():
        if p not in every:
            continue
        out.add(p)
        reasons[p] = (round_no, list(dict.fromkeys(errs)))

every = files()
with open(os.path.join(args.report, "errors.txt"), "w") as f:
    for p in sorted(out & every):
        r = reasons.get(p, (0, ["  (left out from the start)"]))
        f.write(f"{p}  (round {r[0]})\n" + "\n".join(r[1][:40]) + "\n")
print(f"{len(every) - len(out)} of {len(every)} files compile; report in {args.report}")
if args.write:
    open(os.path.join(ROOT, "left-out.txt"), "w").write("\n".join(sorted(out & every)) + "\n")
