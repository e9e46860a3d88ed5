#!/usr/bin/env python3
"""Copies src/main/java into BUILD/src, less the files that pom.xml lists as not yet in the build,
plus the files that -Dtry names (comma-separated Ant patterns relative to src/main/java),
less those that the file -Dskipfile names, one path a line; and src/test/java into BUILD/src-test, less the same."""
import os, re, shutil, sys

base, out, tries, skip = (sys.argv[1:] + ["", ""])[:4]
skipped = set(open(skip).read().split()) if os.path.isfile(skip) else set()
pom = open(os.path.join(base, "pom.xml"), encoding="utf-8").read()
block = pom.split("EXCLUDES-BEGIN", 1)[1].split("EXCLUDES-END", 1)[0]
excluded = set(re.findall(r'<exclude name="([^"]+)"/>', block))

def ant(p):
    p = re.escape(p.strip()).replace(r"\*\*/", "(.*/)?").replace(r"\*\*", ".*").replace(r"\*", "[^/]*").replace(r"\?", "[^/]")
    return re.compile(p + "$")

pats = [ant(p) for p in tries.split(",") if p.strip() and p.strip() != "none"]

def sync(root, out, keep):
    wanted = set()
    for d, _, files in os.walk(root):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), root).replace(os.sep, "/")
            if keep(rel) and rel not in skipped:
                wanted.add(rel)
    for d, _, files in os.walk(out):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), out).replace(os.sep, "/")
            if rel not in wanted:
                os.remove(os.path.join(d, f))
    for rel in wanted:
        src, dst = os.path.join(root, rel), os.path.join(out, rel)
        if not os.path.exists(dst) or os.path.getmtime(src) > os.path.getmtime(dst) or os.path.getsize(src) != os.path.getsize(dst):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)

sync(os.path.join(base, "src/main/java"), out, lambda rel: rel not in excluded or any(p.match(rel) for p in pats))
sync(os.path.join(base, "src/test/java"), out + "-test", lambda rel: True)
