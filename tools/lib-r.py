#!/usr/bin/env python3
"""Writes an R.java for each AAR package holding only the symbols of the AAR's own R.txt, with the
ids of the app's R.txt (the way AGP does it). A styleable keeps its framework attr ids (0x0101xxxx,
the same on every API level) and maps its library attrs to the app's ids by name, sorted by id, with
its indexes recomputed. A symbol aapt dropped (from a left-out -v30+ folder) gets an unused id.
Packages whose R.java the source tree holds keep theirs.
usage: lib-r.py <app R.txt> <out dir> <java source root> pkg=path/R.txt ...
"""
import os
import re
import sys

app_txt, out, java_root, libs = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
ids = {}
for line in open(app_txt):
    p = line.split(None, 3)
    if p[0] == "int" and p[1] != "styleable":
        ids[(p[1], p[2])] = int(p[3], 16)
spare = [0x7f7f0000]


def idof(kind, name):
    if (kind, name) not in ids:
        ids[(kind, name)] = spare[0]
        spare[0] += 1
    return ids[(kind, name)]


done = set()
for lib in libs:
    pkg, txt = lib.split("=", 1)
    if pkg in done or os.path.exists(os.path.join(java_root, *pkg.split("."), "R.java")):
        continue
    done.add(pkg)
    classes, arrays, current = {}, {}, None
    for line in open(txt):  # a styleable's index lines follow its array line
        p = line.strip().split(None, 3)
        if len(p) < 4:
            continue
        if p[0] == "int[]":
            current = p[2]
            arrays[current] = ([int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", p[3])], [])
        elif p[1] == "styleable":
            arrays[current][1].append((p[2][len(current) + 1:], int(p[3])))
        else:
            classes.setdefault(p[1], {})[p[2]] = idof(p[1], p[2])
    styleable = {}
    for name, (values, entries) in arrays.items():
        attrs = []
        for attr, idx in entries:
            if idx < len(values) and values[idx] >> 24 == 0x01:
                attrs.append((values[idx], attr))
            else:
                attrs.append((idof("attr", attr), attr))
        styleable[name] = sorted(attrs)
    lines = [f"package {pkg};", "", "public final class R {"]
    for kind in sorted(classes):
        lines.append(f"  public static final class {kind} {{")
        for n, v in sorted(classes[kind].items()):
            lines.append(f"    public static final int {n} = 0x{v:08x};")
        lines.append("  }")
    if styleable:
        lines.append("  public static final class styleable {")
        for name, attrs in sorted(styleable.items()):
            lines.append(f"    public static final int[] {name} = {{ {', '.join(f'0x{v:08x}' for v, _ in attrs)} }};")
            for i, (_, attr) in enumerate(attrs):
                lines.append(f"    public static final int {name}_{attr} = {i};")
        lines.append("  }")
    lines.append("}")
    d = os.path.join(out, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("\n".join(lines) + "\n")
