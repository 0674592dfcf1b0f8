#!/usr/bin/env python3
"""Lists resources defined twice across src/main/res/values*/ files (aapt may let them pass)."""
import collections, os, re, sys
root = sys.argv[1] if len(sys.argv) > 1 else '.'
res = os.path.join(root, 'src/main/res')
seen = collections.defaultdict(list)
for d in sorted(os.listdir(res)):
    if not d.startswith('values'): continue
    for f in sorted(os.listdir(os.path.join(res, d))):
        if f == 'public.xml': continue
        s = open(os.path.join(res, d, f)).read()
        for m in re.finditer(r'<(string|color|dimen|bool|integer|plurals|string-array|integer-array|array|style|declare-styleable|attr|item)\b([^>]*?)\bname="([^"]+)"', s):
            tag, attrs, name = m.groups()
            if tag == 'item':
                t = re.search(r'type="([^"]+)"', attrs)
                if not t: continue
                tag = t.group(1)
            if tag in ('string-array', 'integer-array'): tag = 'array'
            seen[(d, tag, name)].append(f)
dups = {k: v for k, v in seen.items() if len(v) > 1}
for k, v in sorted(dups.items()): print(k, v)
sys.exit(1 if dups else 0)
