#!/usr/bin/env python3
"""Writes src/main/res/raw/aboutlibraries.json, the library list that the licences screen
(settings LicenseActivity, aboutlibraries' LibrariesContainer) reads from the raw resources.
Its Gradle plugin makes that file in a Gradle build; here it comes from the POMs of the
libraries the app is built with (libs/android/pom.xml), read from ~/.m2 (a parent POM fills
what a POM leaves out). Run by hand after libs/android/pom.xml changes, from the project root.
"""
import json
import os
import re
import xml.etree.ElementTree as ET

M2 = os.path.expanduser("~/.m2/repository")


def pom(group, artifact, version):
    path = f"{M2}/{group.replace('.', '/')}/{artifact}/{version}/{artifact}-{version}.pom"
    if not os.path.exists(path):
        return None
    root = ET.parse(path).getroot()
    for e in root.iter():
        e.tag = e.tag.split("}")[-1]
    return root


def fields(group, artifact, version):
    """name, url, licences, developers, organisation: each from the POM or else its parents."""
    out = {}
    root = pom(group, artifact, version)
    while root is not None:
        out.setdefault("name", root.findtext("name"))
        out.setdefault("website", root.findtext("url"))
        for key, path, sub in (("licenses", "licenses/license", ("name", "url")),
                               ("developers", "developers/developer", ("name", "organizationUrl"))):
            found = [{k: (e.findtext(k) or "").strip() for k in sub} for e in root.findall(path)]
            if found and key not in out:
                out[key] = found
        if root.findtext("organization/name") and "organization" not in out:
            out["organization"] = {"name": root.findtext("organization/name"), "url": root.findtext("organization/url") or ""}
        parent = root.find("parent")
        root = parent is not None and pom(parent.findtext("groupId"), parent.findtext("artifactId"), parent.findtext("version")) or None
    return out


text = open("libs/android/pom.xml").read()
deps = re.findall(r"<dependency><groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version>", text)
libraries, licenses = [], {}
for group, artifact, version in deps:
    f = fields(group, artifact, version)
    keys = []
    for lic in f.get("licenses", []):
        key = re.sub(r"[^a-z0-9]+", "_", lic["name"].lower()).strip("_")
        licenses.setdefault(key, {"name": lic["name"], "url": lic["url"]})
        keys.append(key)
    library = {"uniqueId": f"{group}:{artifact}", "artifactVersion": version, "name": (f.get("name") or artifact).strip()}
    if f.get("website"):
        library["website"] = f["website"].strip()
    if f.get("developers"):
        library["developers"] = [{"name": d["name"]} for d in f["developers"]]
    elif "organization" in f:
        library["organization"] = f["organization"]
    libraries.append(dict(library, licenses=keys))

os.makedirs("src/main/res/raw", exist_ok=True)
with open("src/main/res/raw/aboutlibraries.json", "w") as out:
    line = lambda value: json.dumps(value, ensure_ascii=False)
    out.write('{"libraries": [\n' + ",\n".join(line(l) for l in sorted(libraries, key=lambda l: l["name"].lower())) + "\n],\n")
    out.write('"licenses": {\n' + ",\n".join(f"{line(k)}: {line(v)}" for k, v in licenses.items()) + "\n}}\n")
print(len(libraries), "libraries,", len(licenses), "licences")
