#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: each resource that src/main/res defines and that the
first commit's R$*.java files give an id keeps that id (aapt v1 honours public.xml).
attr and styleable ids cannot be pinned with aapt v1 and are left out, and so is any id of type
byte 0x01 (anim in the first commit), which aapt v1 keeps for attr. View ids (`@+id/`) are aapt's
own too: aapt v1 takes a public id only for an id that a values file declares. Run from the project root
after adding resources: python3 build/pin-ids.py"""
import glob, os, re

ids = {}
for path in sorted(glob.glob("src/main/java/**/R$*.java", recursive=True), key=lambda p: "obtano" not in p):
    rtype = re.search(r"R\$(\w+)\.java$", path).group(1)
    if rtype in ("attr", "styleable"):
        continue
    for name, value in re.findall(r"public static (?:final )?int (\w+)\s*=\s*(-?\d+|0x[0-9a-fA-F]+)\s*;", open(path).read()):
        ids.setdefault((rtype, name), int(value, 0) & 0xFFFFFFFF)

defined = set()
for path in glob.glob("src/main/res/*/*"):
    folder = os.path.basename(os.path.dirname(path)).split("-")[0]
    text = open(path, errors="replace").read() if path.endswith(".xml") else ""
    if folder == "values":
        if path.endswith("public.xml"):
            continue
        for tag, name in re.findall(r"<(\w+(?:-array)?)\s+name=\"([^\"]+)\"", text):
            rtype = {"string-array": "array", "integer-array": "array", "plurals": "plurals",
                     "item": None, "declare-styleable": None, "attr": None}.get(tag, tag)
            if rtype:
                defined.add((rtype, name.replace(".", "_")))
        for rtype, name in re.findall(r"<item[^>]*type=\"(\w+)\"[^>]*name=\"([^\"]+)\"", text) + \
                [(t, n) for n, t in re.findall(r"<item[^>]*name=\"([^\"]+)\"[^>]*type=\"(\w+)\"", text)]:
            defined.add((rtype, name))
    else:
        defined.add((folder, os.path.basename(path).split(".")[0]))

rows = sorted((t, n, ids[(t, n)]) for t, n in defined if (t, n) in ids and ids[(t, n)] >> 16 & 0xFF != 1)
with open("src/main/res/values/public.xml", "w") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by build/pin-ids.py: the ids that the first commit\'s R classes give. -->\n<resources>\n')
    for t, n, i in rows:
        out.write(f'    <public type="{t}" name="{n}" id="0x{i:08x}" />\n')
    out.write("</resources>\n")
print(f"pinned {len(rows)} of {len(defined)} resources")
