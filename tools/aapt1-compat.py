#!/usr/bin/env python3
"""Rewrites the unpacked AARs' aapt2-era res (target/aar-res/*/res) so that aapt v1 takes them.

<id> tags -> <item type="id">; <macro> dropped and every @macro/x inlined; `format` dropped on
android: attrs and attrs deduped within a declare-styleable; forward "@id/ refs -> "@+id/ outside
values; percent dimens -> fraction items; folders for API 30 and up (and android:lStar) left out,
since Debian's framework-res is API 29.
"""
import os
import re
import shutil
import sys

root = sys.argv[1]
resdirs = [os.path.join(root, d, "res") for d in sorted(os.listdir(root)) if os.path.isdir(os.path.join(root, d, "res"))]
macros = {}
for res in resdirs:
    for dirpath, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml"):
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(os.path.join(dirpath, f), encoding="utf-8").read(), re.S):
                    macros[m.group(1)] = m.group(2).strip()


def inline(s):
    for _ in range(5):
        s = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
    return s


def dedupe_styleables(s):
    def fix(m):
        seen, out = set(), []
        for line in m.group(2).splitlines(keepends=True):
            n = re.search(r'<attr[^>]*name="([^"]+)"', line)
            if n and n.group(1) in seen and line.strip().endswith("/>"):
                continue
            if n:
                seen.add(n.group(1))
            out.append(line)
        return m.group(1) + "".join(out) + m.group(3)
    return re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", fix, s, flags=re.S)


for res in resdirs:
    for d in os.listdir(res):
        api = re.search(r"-v(\d+)", d)
        if api and int(api.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
            continue
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            if not f.endswith(".xml"):
                continue
            s = open(p, encoding="utf-8").read()
            o = s
            if d.startswith("values"):
                s = re.sub(r"<id\s+name=", '<item type="id" name=', s)
                s = re.sub(r'<macro name="[^"]+">.*?</macro>', "", s, flags=re.S)
                s = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', s)
                s = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', s)
                s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', s)
                s = dedupe_styleables(s)
            else:
                s = s.replace('"@id/', '"@+id/')
            s = re.sub(r'.*android:lStar.*\n', "", s)
            s = inline(s)
            if s != o:
                open(p, "w", encoding="utf-8").write(s)
