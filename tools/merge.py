#!/usr/bin/env python3
"""Merges a helper branch into the current checkout (main). A conflict in pom.xml's STAGED block is
resolved as the intersection of both lists (a file compiled on either side stays in); other pom
conflicts or conflicts in other files stop the script. Then stage.py fixes the list and the tests run."""
import os, re, subprocess, sys
root = os.getcwd(); branch = sys.argv[1]
def git(*a, check=True):
    return subprocess.run(['git', *a], capture_output=True, text=True, check=check)
r = git('merge', '--no-commit', '--no-ff', branch, check=False)
print(r.stdout[-2000:], r.stderr[-2000:])
conf = [l for l in git('diff', '--name-only', '--diff-filter=U').stdout.split() if l]
src = os.path.join(root, 'src/main/java')
allfiles = set()
for d, _, fs in os.walk(src):
    for f in fs: allfiles.add(os.path.relpath(os.path.join(d, f), src))
def expand(block):
    out = set()
    for p in re.findall(r'<exclude name="([^"]+)"/>', block):
        p = p.replace('$$', '$')
        if p.endswith('/**'): out |= {f for f in allfiles if f.startswith(p[:-2])}
        else: out.add(p)
    return out
def block(s):
    return s[s.index('<!-- STAGED-BEGIN -->'):s.index('<!-- STAGED-END -->')]
if 'pom.xml' in conf:
    ours = git('show', 'HEAD:pom.xml').stdout; theirs = git('show', f'{branch}:pom.xml').stdout
    base = git('show', f'$(git merge-base HEAD {branch})'.replace('$(git merge-base HEAD %s)' % branch, git('merge-base','HEAD',branch).stdout.strip()) + ':pom.xml').stdout
    # outside the STAGED block: take a clean 3-way merge of the rest
    def strip(s): return s.replace(block(s), '<!-- STAGED-BEGIN -->')
    open('/tmp/p_o','w').write(strip(ours)); open('/tmp/p_t','w').write(strip(theirs)); open('/tmp/p_b','w').write(strip(base))
    m = subprocess.run(['git','merge-file','-p','/tmp/p_o','/tmp/p_b','/tmp/p_t'], capture_output=True, text=True)
    if m.returncode != 0: print('pom conflict outside the STAGED block'); open('pom.xml','w').write(m.stdout); sys.exit(1)
    inter = expand(block(ours)) & expand(block(theirs))
    merged = m.stdout.replace('<!-- STAGED-BEGIN -->', '<!-- STAGED-BEGIN -->\n' + ''.join(f'<exclude name="{f.replace("$","$$")}"/>\n' for f in sorted(inter)))
    open('pom.xml','w').write(merged)
    git('add', 'pom.xml'); conf.remove('pom.xml')
if conf: print('CONFLICTS:', conf); sys.exit(1)
r = subprocess.run(['python3', 'tools/resdup.py', root])
if r.returncode: print('resources defined twice'); sys.exit(1)
r = subprocess.run(['python3', 'tools/stage.py', root]); 
if r.returncode: sys.exit(1)
r = subprocess.run('mvn -o -q test > /tmp/merge-test.log 2>&1', shell=True)
if r.returncode: print('tests fail: /tmp/merge-test.log'); sys.exit(1)
git('add', '-A'); git('commit', '-qm', f'Merge {branch}')
print('merged', branch)
