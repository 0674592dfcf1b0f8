#!/usr/bin/env python3
"""Iterates the staged compile: excludes every file with a compile error until the rest compiles.
usage: stage.py ROOT [--reset] [--try PREFIX...]   (reads/writes the STAGED list in ROOT/pom.xml)
--try brings the files under each PREFIX (a path under src/main/java) back in before iterating."""
import os, re, subprocess, sys
root = sys.argv[1]; reset = '--reset' in sys.argv; once = '--once' in sys.argv
pom = os.path.join(root, 'pom.xml')
src = os.path.join(root, 'src/main/java')
allfiles = set()
for d, _, fs in os.walk(src):
    for f in fs:
        allfiles.add(os.path.relpath(os.path.join(d, f), src))

def read_excl():
    s = open(pom).read()
    block = s[s.index('<!-- STAGED-BEGIN -->'):s.index('<!-- STAGED-END -->')]
    pats = [p.replace('$$', '$') for p in re.findall(r'<exclude name="([^"]+)"/>', block)]
    out = set()
    for p in pats:
        if p.endswith('/**'):
            pre = p[:-2]
            out |= {f for f in allfiles if f.startswith(pre)}
        else:
            out.add(p)
    return out

def write_excl(ex):
    # collapse whole directories
    dirs = {}
    for f in allfiles:
        parts = f.split('/')
        for i in range(1, len(parts)):
            dirs.setdefault('/'.join(parts[:i]), []).append(f)
    full = sorted([d for d, fs in dirs.items() if all(x in ex for x in fs)], key=len)
    chosen = []
    for d in full:
        if not any(d.startswith(c + '/') for c in chosen):
            chosen.append(d)
    esc = lambda f: f.replace('$', '$$')  # Ant reads $$ as one $
    lines = [f'<exclude name="{esc(d)}/**"/>' for d in sorted(chosen)]
    covered = lambda f: any(f.startswith(c + '/') for c in chosen)
    lines += [f'<exclude name="{esc(f)}"/>' for f in sorted(ex) if not covered(f)]
    lines.sort(key=lambda l: l.split('"')[1])
    s = open(pom).read()
    a = s.index('<!-- STAGED-BEGIN -->') + len('<!-- STAGED-BEGIN -->')
    b = s.index('<!-- STAGED-END -->')
    ind = '\n                    '
    s = s[:a] + ''.join(ind + l for l in lines) + ind + s[b:]
    open(pom, 'w').write(s)

ex = set() if reset else read_excl()
if '--try' in sys.argv:
    pre = sys.argv[sys.argv.index('--try') + 1:]
    ex = {f for f in ex if not any(f.startswith(p) for p in pre)}
rx = re.compile(r'(?:file://)?' + re.escape(root) + r'/target/staged-src/([^:\s\[]+\.(?:kt|java))')
# Lombok writes its getters and setters during annotation processing, which javac stops while any
# file has errors: then every call of a Lombok accessor fails as well. Such an error counts only
# when nothing else fails (else it would leave out the data layer's Lombok models and DataManager).
lombok = set()
for f in allfiles:
    if f.endswith('.java'):
        text = open(os.path.join(src, f), encoding='utf-8', errors='replace').read()
        if 'import lombok.' in text:
            lombok |= {n[0].upper() + n[1:] for n in re.findall(r'private\s+[\w<>,.? ]+?\s(\w+)\s*[;=]', text)}
accessor = re.compile(r'symbol:\s+method (?:get|set|is)(\w+)\(')

def failing(out):
    lines = [re.sub(r'^\[\x1b\[1;31mERROR\x1b\[m\]\s*|^\[ERROR\]\s*', '', l) for l in out.split('\n')] + ['']
    real, noise = set(), set()
    for i, l in enumerate(lines):
        m = rx.search(l)
        if m:
            a = accessor.search(lines[i + 1])
            (noise if a and a.group(1) in lombok else real).add(m.group(1))
    return real or noise
it = 0
while True:
    it += 1
    write_excl(ex)
    # a clean compile each round: class files left from an earlier round must not stand in for
    # sources that are now left out
    subprocess.run(['rm', '-rf', os.path.join(root, 'target/classes')])
    r = subprocess.run(['mvn', '-o', '-q', 'compile'], cwd=root, capture_output=True, text=True)
    out = r.stdout + r.stderr
    open(os.path.join(root, 'target/stage-last.log'), 'w').write(out)
    if r.returncode == 0:
        print(f'iteration {it}: compiles; {len(ex)} files left out of {len(allfiles)}'); break
    bad = failing(out) if 'ERROR' in out else set()
    bad = {b for b in bad if b in allfiles}
    new = bad - ex
    print(f'iteration {it}: {len(new)} more files with errors', flush=True)
    if not new:
        print('errors outside the staged sources; see target/stage-last.log'); sys.exit(1)
    ex |= new
    if once: break
