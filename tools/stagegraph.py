#!/usr/bin/env python3
"""Staging for the classes that name every screen. injection/DaggerAppComponent.java and
injection/InjectionSubcomponent.java name every screen, so they compile only when every screen does;
so do the hubs: AppNavigator (with its interface Navigator) starts every screen, and OneMapActivity
(with FieldNotesView, FieldMapView, NavigationDrawerCallbacks and its presenter OneMapPresenter)
hosts most of them. The pom runs this after copying the staged sources: it writes these files into
the staged copy without the members (and imports) that name a class of a file still left out, and
without the members that call a removed private method or read a removed field. In a hub group
(the table HUBS at the end) a signature that the class or one of its interfaces loses goes from the
others too; the users (the presenter) lose the members that call a method the group lost, and the
class loses the members that call a method a user lost. A one-line statement that only calls such a
method goes alone, so a member like start() keeps the rest. A member with an error of its own is
never dropped: that error fails the build and is mended in src/main/java. src/main/java keeps the
files whole; once no file is left out, the copy equals the source.
usage: stagegraph.py SRC_DIR STAGED_DIR"""
import os, re, sys

src, staged = sys.argv[1], sys.argv[2]
DECL = re.compile(r'\b(?:class|interface|enum|object|typealias)\s+([A-Z]\w*)')
COMMENTS = re.compile(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\])*"|\'(?:\\.|[^\'\\])\'', re.S)


def declared(root):
    out = set()
    for d, _, fs in os.walk(root):
        for f in fs:
            if not f.endswith(('.java', '.kt')):
                continue
            s = COMMENTS.sub(' ', open(os.path.join(d, f), encoding='utf-8', errors='replace').read())
            m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
            pkg = m.group(1) if m else ''
            out |= {pkg + '.' + n for n in DECL.findall(s)}
    return out


missing = declared(src) - declared(staged)
# Classes that the graph names but that no file declares yet (injectors and presenters still to be
# written) are left out the same way; library packages are not project classes.
known = declared(src) | declared(os.path.join(src, '../../../stubs'))
LIBS = re.compile(r'(android|androidx|java|javax|kotlin|kotlinx|dagger|rx|com\.google|com\.bumptech|timber|okhttp3|retrofit2|butterknife|org|net)\.')


def members(body):
    """Splits a class body into (text, is_nested_class) segments at depth 0."""
    segs, depth, start, i, n = [], 0, 0, 0, len(body)
    while i < n:
        c = body[i]
        if body.startswith('//', i):
            i = body.find('\n', i); i = n if i < 0 else i
        elif body.startswith('/*', i):
            i = body.find('*/', i) + 2
        elif c == '"':
            i += 1
            while body[i] != '"':
                i += 2 if body[i] == '\\' else 1
        elif c == '{':
            depth += 1
        elif c == '}':
            depth -= 1
            if depth == 0:
                segs.append(body[start:i + 1]); start = i + 1
        elif c == ';' and depth == 0:
            segs.append(body[start:i + 1]); start = i + 1
        i += 1
    return segs, body[start:]


def refs_missing(code, names):
    return any(t in names for t in re.findall(r'(?<![\w.])[A-Za-z_][\w.]*\w', code)
               for t in [t] + [t[:i] for i in range(len(t)) if t[i] == '.'])


def signature(head):
    """name/arity of the method declared by a member's head, or None."""
    m = re.search(r'(?<![@\w])(\w+)\s*\(([^()]*)\)\s*(?:throws[\w\s,.]*)?$', head.strip())
    if not m or m.group(1) in ('if', 'for', 'while', 'switch', 'catch', 'synchronized', 'new'):
        return None
    depth, n = 0, 0 if not m.group(2).strip() else 1
    for c in m.group(2):
        depth += c == '<'; depth -= c == '>'
        n += c == ',' and depth == 0
    return m.group(1), n


STMT = re.compile(r'^\s*((?:\w+(?:\(\))?\s*\.\s*)*)(\w+)\s*\(.*\)\s*;\s*$')


def calls_gone(code, gone):
    """The names of gone methods that code calls; gone is (receiver pattern, names) or None."""
    if not gone:
        return set()
    return {m.group(1) for m in re.finditer(gone[0] + r'\s*\.\s*(\w+)\s*\(', code)} & gone[1]


def strip_calls(seg, removed, gone):
    """A method loses the one-line statements that only call a removed private method or a gone
    hub method, or that hand a lambda calling a gone hub method on (so start() keeps the rest); any
    other use is left to drop the whole member."""
    out = []
    for line in seg.split('\n'):
        m = STMT.match(COMMENTS.sub(' ', line))
        if m and line.count('(') == line.count(')') and (
                not m.group(1).strip() or m.group(1).strip() == 'this.') and (
                m.group(2) in removed or '+' + m.group(2) in removed) \
                or m and calls_gone(line, gone) == {m.group(2)} \
                or m and '->' in line and calls_gone(line, gone):  # a handler calling it
            continue
        out.append(line)
    return '\n'.join(out)


def filt(text, names, removed, drop=frozenset(), dropped=None, gone=None):
    """Filters one class body; returns the new body. A member goes when it names a missing class,
    calls a removed private method, reads a removed field, calls a gone hub method (other than as
    a one-line statement, which goes alone) or has a signature in drop; dropped collects the
    signatures."""
    segs, tail = members(text)
    out = []
    for seg in segs:
        code = COMMENTS.sub(' ', seg)
        head = re.split(r'[{;]', code, 1)[0]
        if re.search(r'\b(class|interface)\s+\w+', head) and '{' in seg:
            a = seg.index('{', seg.find(re.search(r'\b(class|interface)\s+\w+', seg).group(0)))
            out.append(seg[:a + 1] + filt(seg[a + 1:-1], names, removed, drop, dropped, gone) + '}')
            continue
        decl = re.sub(r'@[\w.]+(?:\([^()]*\))?', ' ', head.split('=', 1)[0])
        while re.search(r'<[^<>]*>', decl):
            decl = re.sub(r'<[^<>]*>', ' ', decl)
        field = seg.rstrip().endswith(';') and '(' not in decl
        sig = None if field else signature(head)
        if sig and '{' in seg:
            seg = seg[:seg.index('{')] + strip_calls(seg[seg.index('{'):], removed, gone)
            code = COMMENTS.sub(' ', seg)
        body = code[len(head):]
        used = set(re.findall(r'\b(\w+)\s*\(', code)) & removed \
            or set(re.findall(r'(?<!\w)(\w+)\b(?!\s*\()', code)) & removed \
            or {'+' + n for n in re.findall(r'(?<![\w.])(?:this\s*\.\s*)?(\w+)\s*\(', body)} & removed \
            or calls_gone(code, gone)
        if refs_missing(code, names) or used or sig in drop:
            if field:
                removed |= set(re.findall(r'(\w+)\s*(?:,|$)', decl.strip()))
            elif sig:  # other methods: only their unqualified calls (this.m()) go with them
                removed.add(sig[0] if re.search(r'\bprivate\b', head) else '+' + sig[0])
            if sig and dropped is not None:
                dropped.add(sig)
            continue
        out.append(seg)
    return ''.join(out) + tail


done = {}  # files already filtered by an earlier hub group (a presenter may use two hubs)
lost_in = {}  # the signatures a user lost so far, over all groups


def load(rel):
    s = done.get(rel) or open(os.path.join(src, rel), encoding='utf-8').read()
    pkg = re.search(r'^package\s+([\w.]+)', s, re.M).group(1)
    code = COMMENTS.sub(' ', s)
    unknown = set()  # qualified class names that no file declares (a call like realm.O() is not one)
    for m in re.finditer(r'(\bnew\s+)?(?<![\w.])((?:[a-z]\w*\.)+[A-Z]\w*)(\s*\()?', code):
        q = m.group(2)
        if (m.group(1) or not m.group(3)) and q not in known and not LIBS.match(q) \
                and not q.endswith(('.R', '.BuildConfig')):
            unknown.add(q)
    names = {m for m in missing if '.' in m} | unknown  # fully qualified, as written inline
    simple, lines = set(), []
    for line in s.split('\n'):
        m = re.match(r'import\s+([\w.]+)\.(\w+);', line)
        if m and (m.group(1) + '.' + m.group(2) in missing or m.group(1) + '.' + m.group(2) in unknown):
            simple.add(m.group(2)); continue
        lines.append(line)
    simple |= {m.rsplit('.', 1)[1] for m in missing if m.rsplit('.', 1)[0] == pkg}
    s = '\n'.join(lines)
    a = s.index('{', re.search(r'\b(class|interface)\s+\w+', s).start())
    return s, a, names | simple


def run(rel, drop=frozenset(), gone=None):
    """The filtered text of one file and the signatures it lost."""
    s, a, names = load(rel)
    removed = set()
    while True:
        before, dropped = len(removed), set()
        body = filt(s[a + 1:s.rindex('}')], names, removed, drop, dropped, gone)
        if len(removed) == before:
            return s[:a + 1] + body + '}\n', dropped


def write(rel, text):
    dst = os.path.join(staged, rel)
    if os.path.exists(dst):  # else left out itself
        open(dst, 'w', encoding='utf-8').write(text)


# The graph and its interface: each loses the members that name a missing class. So do the note
# models that name the dashboard's Tab (DashboardFragment.Tab), which would otherwise pull the
# dashboard and every screen it opens into the start's closure (FarmPreferences, which names it too,
# is a hub below, so that BasePresenter loses its calls of what FarmPreferences loses).
for rel in ['injection/DaggerAppComponent.java', 'injection/InjectionSubcomponent.java',
            'com/welrozo/data/model/note/NoteModel.java',
            'com/welrozo/data/model/note/aggregate/NoteAggregate.java']:
    write(rel, run(rel)[0])

# Hub groups: a class that implements interfaces which many screens call, the interfaces, and the
# classes that it calls and that call it through them (its presenter). Each file loses the members
# that name a missing class; a signature that the class or one of its interfaces loses goes from the
# others too; a user loses the members that call (`.m(`) a method the interfaces lost, and the class
# loses the members that call (through a field of the user's type) a method a user lost. Repeated
# until nothing changes. Add a group here when another hub keeps the start out.
HUBS = [  # (class, its interfaces, its users)
    ('app/navigation/AppNavigator.java', ['app/navigation/Navigator.java'],
     ['com/welrozo/ui/home/onemap/activity/OneMapPresenter.java', 'app/mvp/BasePresenter.java',
      'com/welrozo/ui/dialog/appblocker/AppBlockerDialogPresenter.java',  # BasePresenter shows it
      'com/welrozo/ui/home/farm/create/PresenterCreateFarm.java',  # its map step needs the map
      'navigationoptions/PresenterOptionsNavigationDrawer.java']),  # the drawer's legacy sync screen
    ('app/prefs/FarmPreferences.java', [], ['app/mvp/BasePresenter.java', 'com/welrozo/ui/splash/SplashPresenter.java']),
    ('com/welrozo/ui/home/onemap/activity/OneMapActivity.java',
     ['app/fieldnotes/FieldNotesView.java', 'app/fieldnotes/FieldMapView.java', 'navigation/NavigationDrawerCallbacks.java',
      'com/welrozo/ui/home/map/DrawFenneLiaService.java'],  # FieldMapView extends it
     ['com/welrozo/ui/home/onemap/activity/OneMapPresenter.java']),
]
# Host methods that no file calls and no supertype declares (@Override of nothing), and whose
# bodies call map-fragment members written nowhere (map controls, circles, location and label
# switches of another build): they go from the staged copy like a member naming a missing class.
UNCALLED = {'com/welrozo/ui/home/onemap/activity/OneMapActivity.java': {
    ('removeMapControls', 1), ('addMapControls', 1), ('getControlsManager', 0), ('addCircle', 1),
    ('setLocationEnabled', 1), ('setLabelsVisible', 1)}}
for impl, apis, users in HUBS:
    # the class calls its users through fields of their types (and getPresenter())
    code = COMMENTS.sub(' ', open(os.path.join(src, impl), encoding='utf-8').read())
    fields = {f for u in users for f in re.findall(r'\b' + os.path.basename(u)[:-5] + r'\s+(\w+)\s*[;=]', code)}
    recv = r'(?<!\w)(?:this\.)?(?:' + '|'.join(sorted(fields) + [r'getPresenter\(\)']) + ')'
    lost, used_lost = set(UNCALLED.get(impl, ())), set()
    while True:
        texts, now, names = {}, set(), set()
        for rel in [impl] + apis:
            texts[rel], sigs = run(rel, frozenset(lost), (recv, frozenset(used_lost)) if rel == impl else None)
            now |= sigs
            names |= {n for n, _ in sigs}
        now_used = set()
        for rel in users:
            texts[rel], sigs = run(rel, gone=(r'', frozenset(names)))
            lost_in[rel] = lost_in.get(rel, set()) | sigs
            now_used |= {n for n, _ in lost_in[rel]}  # also what an earlier group took from it
        if now <= lost and now_used <= used_lost:
            break
        lost |= now; used_lost |= now_used
    for rel, text in texts.items():
        write(rel, text)
        done[rel] = text
