#!/usr/bin/env python3
"""Pins the resource ids that the hand-written R files of com.wellebex.winner.trades and
com.wellebex.winner.sharetransfer give, so that aapt's R keeps their values. Writes
OUT/values/public.xml (and the id items it needs): every id, and each layout that src/main/res has."""
import os, re, sys

out = sys.argv[1]
src = "src/main/java/com/wellebex/winner/"
def read(name):
    return {m.group(1): int(m.group(2), 0) for m in
            re.finditer(r"\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", open(src + name, encoding="utf-8").read())}

pins = {"id": {}, "layout": {}}
# trades first: where the two files give one name two values, its value stands
for kind, name in (("id", "trades/R$id.java"), ("layout", "trades/R$layout.java"),
                   ("id", "sharetransfer/R$id.java"), ("layout", "sharetransfer/R.java")):
    for key, value in read(name).items():
        if value not in pins[kind].values():
            pins[kind].setdefault(key, value)
layouts = {f.rsplit(".", 1)[0] for f in os.listdir("src/main/res/layout")} if os.path.isdir("src/main/res/layout") else set()
os.makedirs(out + "/values", exist_ok=True)
with open(out + "/values/public.xml", "w", encoding="utf-8") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for key, value in sorted(pins["id"].items()):
        f.write('    <item type="id" name="%s"/>\n    <public type="id" name="%s" id="0x%08x"/>\n' % (key, key, value))
    for key, value in sorted(pins["layout"].items()):
        if key in layouts:
            f.write('    <public type="layout" name="%s" id="0x%08x"/>\n' % (key, value))
    f.write("</resources>\n")
