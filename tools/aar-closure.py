#!/usr/bin/env python3
"""Prints the flat <dependency> list of an AAR closure, for the libs modules' poms.

Maven can't walk AAR edges (Gradle-published POMs name AAR dependencies without
<type>aar</type>), so this walks the POMs itself: the highest requested version wins,
a POM's <dependencyManagement> counts as a constraint, `@group=version` pins a whole group.
KMP root artifacts (packaging aar, no .aar file) are walked but not listed. AARs are listed
with <type>aar</type> and exclusions *:*; jars without, so Maven walks their jar-only trees.

usage: aar-closure.py [@group=version ...] [-x group:artifact ...] group:artifact:version ...
Run by hand when dependencies change; it fetches POMs with `mvn dependency:get` (cwd /).
"""
import os
import re
import subprocess
import sys
import xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

M2 = os.path.expanduser("~/.m2/repository")
pins, roots, skip = {}, [], set()
args = iter(sys.argv[1:])
for arg in args:
    if arg.startswith("@"):
        group, version = arg[1:].split("=")
        pins[group] = version
    elif arg == "-x":
        skip.add(next(args))
    else:
        roots.append(arg)


def vkey(v):
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ""))
        else:
            rank = {"alpha": 0, "beta": 0, "rc": 0}.get(re.sub(r"\d+", "", p.lower()), 1)
            key.append((rank - 1, 0, p))
    return key


def path(g, a, v, ext):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


def fetch(g, a, v, ext):
    p = path(g, a, v, ext)
    if not os.path.exists(p):
        subprocess.run(["mvn", "-q", "dependency:get", f"-Dartifact={g}:{a}:{v}:{ext}",
                        "-Dtransitive=false"], cwd="/", capture_output=True)
    return os.path.exists(p)


def strip(tag):
    return tag.split("}")[-1]


def child(el, name):
    for c in el:
        if strip(c.tag) == name:
            return c
    return None


def text(el, name):
    c = child(el, name)
    return c.text.strip() if c is not None and c.text else None


def read(g, a, v):
    """(packaging, deps[(g,a,v,type)], managed[(g,a,v)]) of one POM."""
    if not fetch(g, a, v, "pom"):
        print(f"<!-- not served: {g}:{a}:{v} -->", file=sys.stderr)
        return None
    root = ET.parse(path(g, a, v, "pom")).getroot()
    props = {"project.version": v, "project.groupId": g, "pom.version": v}
    pr = child(root, "properties")
    if pr is not None:
        for c in pr:
            props[strip(c.tag)] = (c.text or "").strip()

    def sub(s):
        return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s) if s else s

    def deps(el):
        out = []
        ds = child(el, "dependencies") if el is not None else None
        for d in (ds if ds is not None else []):
            if text(d, "optional") == "true" or text(d, "scope") in ("test", "provided", "system", "import"):
                continue
            dv = sub(text(d, "version"))
            if not dv or "${" in dv:
                continue
            dv = dv.strip("[]()").split(",")[0]
            out.append((sub(text(d, "groupId")), sub(text(d, "artifactId")), dv, text(d, "type") or ""))
        return out

    managed = deps(child(root, "dependencyManagement"))
    return text(root, "packaging") or "jar", deps(root), managed


want = {}
for r in roots:
    g, a, v = r.split(":")
    want[(g, a)] = v  # a root's own version stands over its group's pin
rootset = set(want)
info, done = {}, {}
while True:
    todo = [ga for ga, v in want.items() if done.get(ga) != v]
    if not todo:
        break
    with ThreadPoolExecutor(8) as pool:
        results = list(pool.map(lambda ga: read(ga[0], ga[1], want[ga]), todo))
    for ga, res in zip(todo, results):
        done[ga] = want[ga]
        info[ga] = res
        if res is None:
            continue
        packaging, deps, managed = res
        for dg, da, dv, _ in deps + managed:
            if f"{dg}:{da}" in skip:
                continue
            if (dg, da) in rootset:
                continue
            dv = pins.get(dg, dv)
            is_dep = any(d[:2] == (dg, da) for d in deps)
            if (dg, da) in want:
                if vkey(dv) > vkey(want[(dg, da)]) and (dg not in pins):
                    want[(dg, da)] = dv
            elif is_dep:
                want[(dg, da)] = dv

def kind(ga):
    g, a = ga
    packaging = info[ga][0]
    if packaging == "aar":
        return "aar" if fetch(g, a, want[ga], "aar") else None
    if packaging in ("jar", "bundle"):
        return "jar" if fetch(g, a, want[ga], "jar") else None
    return None

ok = [ga for ga in sorted(want) if info.get(ga)]
with ThreadPoolExecutor(8) as pool:
    kinds = list(pool.map(kind, ok))
kinds_of = dict(zip(ok, kinds))
for ga, k in zip(ok, kinds):
    if k is None:
        continue
    g, a = ga
    print(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{want[ga]}</version>", end="")
    if k == "aar":
        print("<type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>", end="")
    else:  # a jar naming an AAR (or a KMP root) would make Maven look for a jar that doesn't exist
        bad = sorted({(dg, da) for dg, da, _, _ in info[ga][1] if kinds_of.get((dg, da)) != "jar"})
        if bad:
            print("<exclusions>" + "".join(f"<exclusion><groupId>{dg}</groupId><artifactId>{da}</artifactId></exclusion>"
                                            for dg, da in bad) + "</exclusions>", end="")
    print("</dependency>")
