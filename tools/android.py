#!/usr/bin/env python3
"""Build helper for this Android app under plain Maven (no Gradle, no Android SDK).

  python3 tools/android.py test [mvn args]     deps if needed, then `mvn test` (THE build-and-test command)
  python3 tools/android.py compile [mvn args]  deps if needed, then `mvn compile` (fast loop: no tests)
  python3 tools/android.py deps                resolve the libraries of pom.xml <android.deps>/<android.testDeps>
  python3 tools/android.py gen REPO            (run by pom.xml in generate-sources) sync sources + resources
  python3 tools/android.py sync                only link the included sources into target/src-in
  python3 tools/android.py dagger CLASSPATH    (run by pom.xml in process-classes) the Hilt component tree
  python3 tools/android.py start [step ...]    after `test`: the app under Robolectric with the stand-in server; prints
                                               the first screen's texts, then after each step (a route, type:<text>,
                                               click:<text>) the texts shown
  python3 tools/android.py leftout             rewrite README.md's list of left-out files from tools/not-in.txt

Sources: every .kt/.java under src/main/java except the entries of tools/not-in.txt is linked (symlink) into
target/src-in/ with the same relative path; that tree is Maven's source root. `test`/`compile` print compiler
messages with target/src-in/ rewritten to src/main/java/ (plain mvn shows the target/src-in/ path: same file).
Standard library only.
"""
import hashlib, os, pwd, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
CACHE = os.path.join(ROOT, '.aar')
TARGET = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
LINKS = os.path.join(TARGET, 'src-in')
NOT_IN = os.path.join(ROOT, 'tools', 'not-in.txt')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_R_PACKAGE = 'com.sollazo.mobileobservatory'
NS = '{http://maven.apache.org/POM/4.0.0}'
LIB_GROUP = 'androidlib.'


def log(*a):
    print('[android.py]', *a, flush=True)


# ---------------------------------------------------------------- pom.xml and the local repository
def pom_props():
    root = ET.parse(os.path.join(ROOT, 'pom.xml')).getroot()
    props = {}
    for e in root.find(NS + 'properties'):
        props[e.tag[len(NS):]] = (e.text or '').strip()
    for k in ('groupId', 'artifactId', 'version'):
        props['project.' + k] = root.find(NS + k).text.strip()

    def expand(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    return props, expand


def local_repo():
    for arg in os.environ.get('MAVEN_OPTS', '').split() + sys.argv:
        if arg.startswith('-Dmaven.repo.local='):
            return os.path.abspath(os.path.expanduser(arg.split('=', 1)[1]))
    home = pwd.getpwuid(os.getuid()).pw_dir   # what Java's user.home is, whatever $HOME says
    settings = os.path.join(home, '.m2', 'settings.xml')
    if os.path.exists(settings):
        m = re.search(r'<localRepository>\s*([^<]+?)\s*</localRepository>', open(settings).read())
        if m:
            return m.group(1).replace('${user.home}', home)
    return os.path.join(home, '.m2', 'repository')


def repo_path(repo, g, a, v, ext, classifier=None):
    name = '%s-%s%s.%s' % (a, v, '-' + classifier if classifier else '', ext)
    return os.path.join(repo, g.replace('.', '/'), a, v, name)


def read_lists(props, expand):
    def lines(key):
        out = []
        for line in expand(props.get(key, '')).splitlines():
            line = line.split('#')[0].strip()
            if line:
                out.append(tuple(line.split(':')))
        return out
    return lines('android.deps'), lines('android.testDeps')


def stamp_value():
    h = hashlib.sha256()
    props, expand = pom_props()
    h.update(expand(props.get('android.deps', '')).encode())
    h.update(expand(props.get('android.testDeps', '')).encode())
    h.update(expand(props.get('android.toolDeps', '')).encode())
    h.update(open(os.path.abspath(__file__), 'rb').read())
    return h.hexdigest()[:16]


def mvn(args, quiet=True, check=True):
    cmd = ['mvn', '-B'] + (['-q'] if quiet else []) + args
    r = subprocess.run(cmd, cwd=ROOT, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if check and r.returncode:
        print(r.stdout[-6000:])
    return r


# ---------------------------------------------------------------- deps: resolve the closure like Gradle does
def version_key(v):
    parts = re.split(r'[.\-]', v)
    key = []
    for p in parts:
        key.append((1, int(p), '') if p.isdigit() else (0, 0, p))
    return key


def family(g, a):
    return g + ':' + re.sub(r'-(android|jvm)$', '', a)


def gen_pom(path, deps, kind, extra=''):
    """A throwaway POM whose dependencies are `deps` [(g, a, v, type)] with all transitives excluded."""
    body = []
    for g, a, v, t in deps:
        body.append('<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>'
                    '<type>%s</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                    '</exclusion></exclusions></dependency>' % (g, a, v, t))
    with open(path, 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>tmp</groupId><artifactId>%s</artifactId><version>1</version><packaging>pom</packaging>'
                '<dependencies>%s</dependencies>%s</project>\n' % (kind, '\n'.join(body), extra))


def fetch(repo, items, ext_of, optional=()):
    """Download [(g, a, v, type)] through mvn; report each refused artifact (fatal unless in optional)."""
    missing = [i for i in items if not os.path.exists(repo_path(repo, i[0], i[1], i[2], ext_of(i[3])))]
    if not missing:
        return
    os.makedirs(CACHE, exist_ok=True)
    pom = os.path.join(CACHE, 'fetch-pom.xml')
    gen_pom(pom, missing, 'fetch')
    for _ in range(5):
        r = mvn(['-f', pom, 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies',
                 '-DoutputDirectory=' + os.path.join(CACHE, 'fetched'), '-Dmdep.copyPom=false'], check=False)
        boms = set(re.findall(r'([\w.\-]+):([\w.\-]+-bom):pom:([\w.\-]+) was not found', r.stdout))
        if r.returncode == 0 or not boms:
            break
        for bg, ba, bv in boms:
            # A library POM imports a BOM that is not served: Maven cannot read that library's descriptor at all.
            # An empty BOM in the local repository lets it; the versions come from our lists anyway.
            path = repo_path(repo, bg, ba, bv, 'pom')
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'w') as f:
                f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                        '<!-- empty stand-in written by tools/android.py: %s:%s:%s is not served -->'
                        '<groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>'
                        '<packaging>pom</packaging></project>\n' % (bg, ba, bv, bg, ba, bv))
            with open(os.path.join(os.path.dirname(path), '_remote.repositories'), 'w') as f:
                f.write(os.path.basename(path) + '>=\n')
            log('not served, empty stand-in BOM in the local repository:', '%s:%s:%s' % (bg, ba, bv))
    refused = []
    for g, a, v, t in missing:
        if os.path.exists(repo_path(repo, g, a, v, ext_of(t))):
            continue
        r2 = mvn(['org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get', '-Dtransitive=false',
                  '-Dartifact=%s:%s:%s:%s' % (g, a, v, t)], check=False)
        if r2.returncode or not os.path.exists(repo_path(repo, g, a, v, ext_of(t))):
            refused.append('%s:%s:%s:%s' % (g, a, v, t))
    shutil.rmtree(os.path.join(CACHE, 'fetched'), ignore_errors=True)
    for x in [x for x in refused if tuple(x.split(':')[:3]) in optional]:
        log('skipped, not served (a transitive dependency):', x)
    refused = [x for x in refused if tuple(x.split(':')[:3]) not in optional]
    if refused:
        print(r.stdout[-3000:])
        for x in refused:
            log('NOT SERVED:', x, '-> pin a served version in pom.xml <android.deps>/<android.testDeps>')
        sys.exit(1)


class Pom:
    def __init__(self, path):
        root = ET.parse(path).getroot()
        ns = NS if root.tag.startswith(NS) else ''
        t = lambda e, k: (e.findtext(ns + k) or '').strip()
        self.packaging = t(root, 'packaging') or 'jar'
        self.has_parent = root.find(ns + 'parent') is not None
        props = {}
        pe = root.find(ns + 'properties')
        if pe is not None:
            for e in pe:
                props[e.tag[len(ns):]] = (e.text or '').strip()
        props['project.version'] = props['version'] = t(root, 'version')
        ex = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        self.managed = self.has_parent
        self.deps, self.constraints = [], []
        deps = root.find(ns + 'dependencies')
        for d in (deps if deps is not None else []):
            g, a, v = ex(t(d, 'groupId')), ex(t(d, 'artifactId')), ex(t(d, 'version'))
            scope, optional = t(d, 'scope') or 'compile', t(d, 'optional') == 'true'
            if scope not in ('compile', 'runtime') or optional:
                continue
            if not v or '$' in v:
                if self.has_parent:
                    self.managed = True
                continue   # Gradle POM: the version comes from a platform; the member is pinned by our lists
            self.deps.append((g, a, lower_bound(v), t(d, 'type') or 'jar', t(d, 'classifier')))
        dm = root.find(ns + 'dependencyManagement/' + ns + 'dependencies')
        if dm is not None and not self.has_parent:
            for d in dm:
                if t(d, 'scope') == 'import':
                    continue
                v = ex(t(d, 'version'))
                if v and '$' not in v:
                    self.constraints.append((t(d, 'groupId'), t(d, 'artifactId'), lower_bound(v)))


def lower_bound(v):
    m = re.match(r'^[\[(]\s*([^,\])]*)', v)
    return m.group(1).strip() if m else v


def resolve(repo, roots, fixed, skip=()):
    """Closure of roots. fixed: family -> version that wins (lists, group pins, and the main set for tests)."""
    group_pins = {g: v for g, a, v in roots if a == '*'}
    written = {family(g, a): v for g, a, v in roots if a != '*'}
    ver, nodes, constraints = {}, {}, {}   # family -> version; (g,a) -> info; family -> raised version

    def wanted(g, a, v):
        f = family(g, a)
        if f in fixed:
            return fixed[f]
        if f in written:
            return written[f]
        if g in group_pins:
            return group_pins[g]
        best = v
        for cand in (ver.get(f), constraints.get(f)):
            if cand and version_key(cand) > version_key(best):
                best = cand
        return best

    queue = [(g, a, v) for g, a, v in roots if a != '*']
    root_set = set(queue)
    seen = set()
    while queue:
        level = []
        for g, a, v in queue:
            if a in ('kotlin-stdlib-common',) or a.startswith('kotlin-test') or v == 'unspecified' or \
                    g.startswith(skip):
                continue
            v = wanted(g, a, v)
            f = family(g, a)
            if ver.get(f) != v:
                ver[f] = v
            if (g, a, v) not in seen:
                seen.add((g, a, v))
                level.append((g, a, v))
        queue = []
        fetch(repo, [(g, a, v, 'pom') for g, a, v in level], lambda t: 'pom',
              optional={x for x in level if x not in root_set})
        for g, a, v in level:
            if not os.path.exists(repo_path(repo, g, a, v, 'pom')):
                continue
            pom = Pom(repo_path(repo, g, a, v, 'pom'))
            nodes[(g, a)] = pom
            if pom.managed:
                continue   # handed to Maven with its own transitive dependencies
            for cg, ca, cv in pom.constraints:
                cf = family(cg, ca)
                if not constraints.get(cf) or version_key(cv) > version_key(constraints[cf]):
                    constraints[cf] = cv
                    if cf in ver and version_key(cv) > version_key(ver[cf]) and cf not in fixed and cf not in written:
                        queue.append((cg, ca, cv))
            for dg, da, dv, dt, dc in pom.deps:
                if dt == 'pom':
                    continue
                queue.append((dg, da, dv))
            # a raised family member must be walked again at its new version
        # re-walk members whose family version moved after they were read
        for (g, a), pom in list(nodes.items()):
            if (g, a, ver[family(g, a)]) not in seen:
                queue.append((g, a, ver[family(g, a)]))
    out = []
    names = {(g, a) for g, a in nodes}
    for (g, a), pom in sorted(nodes.items()):
        if pom.packaging == 'pom':
            continue
        if not a.endswith(('-android', '-jvm')) and ((g, a + '-android') in names or (g, a + '-jvm') in names):
            continue   # KMP root: metadata only; its -android/-jvm variant goes on the class path
        out.append((g, a, ver[family(g, a)], 'aar' if pom.packaging == 'aar' else 'jar', pom.managed))
    return out, ver


def clean_res(src, dst, public_attrs):
    """Copy an AAR's res/ for aapt v1: AAPT2 shorthands rewritten, attrs newer than the framework dropped."""
    drop_attr = lambda name: name not in public_attrs
    macros = {}   # AAPT2 <macro>: aapt v1 has none, so each @macro/x reference is replaced by its value
    for d in os.listdir(src):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(src, d)):
                text = open(os.path.join(src, d, f), encoding='utf-8').read()
                macros.update(re.findall(r'<macro\s+name="([^"]+)">([^<]*)</macro>', text))
    for d in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)(-|$)', d)
        if m and int(m.group(1)) > 29:
            continue   # needs framework resources newer than aapt's framework-res.apk (API 29)
        for f in os.listdir(os.path.join(src, d)):
            p = os.path.join(src, d, f)
            os.makedirs(os.path.join(dst, d), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copy(p, os.path.join(dst, d, f))
                continue
            s = open(p, encoding='utf-8').read()
            s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<attr\s[^>]*?name="android:(\w+)"[^>]*/>',
                       lambda m: '' if drop_attr(m.group(1)) else '<attr name="android:%s"/>' % m.group(1), s)
            s = re.sub(r'<dimen\s+name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
            s = re.sub(r'\s*<macro\s+name="[^"]+">[^<]*</macro>', '', s)
            for _ in range(3):
                s = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), s)
            s = re.sub(r'<item\s+name="android:(\w+)"[^>]*>.*?</item>',
                       lambda m: '' if drop_attr(m.group(1)) else m.group(0), s, flags=re.S)
            s = re.sub(r'<item\s+name="android:(\w+)"[^>]*/>',
                       lambda m: '' if drop_attr(m.group(1)) else m.group(0), s)
            if not d.startswith('values'):
                s = s.replace('="@id/', '="@+id/')   # aapt v1 wants ids declared before a plain reference
            s = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: '' if drop_attr(m.group(1)) else m.group(0), s)
            with open(os.path.join(dst, d, f), 'w', encoding='utf-8') as o:
                o.write(s)


def framework_public_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], stdout=subprocess.PIPE, text=True).stdout
    return set(re.findall(r'spec resource 0x0101\w+ android:attr/(\w+): flags=0x40000000', out))


def install(repo, g, a, v, classifier, src):
    """Put a jar into the local repository as LIB_GROUP.g:a:v[:classifier] with a POM of its own, so that Maven
    never reads the library's own POM (some import BOMs that are not served)."""
    g = LIB_GROUP + g
    dst = repo_path(repo, g, a, v, 'jar', classifier)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    if not os.path.exists(dst) or os.path.getsize(dst) != os.path.getsize(src) or \
            open(dst, 'rb').read() != open(src, 'rb').read():
        shutil.copy(src, dst)
    pom = repo_path(repo, g, a, v, 'pom')
    if not os.path.exists(pom):
        with open(pom, 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version></project>\n' % (g, a, v))
    rr = os.path.join(os.path.dirname(dst), '_remote.repositories')
    old = open(rr).read().splitlines() if os.path.exists(rr) else []
    with open(rr, 'a') as f:
        for name in (os.path.basename(dst), os.path.basename(pom)):
            if name + '>=' not in old:
                f.write(name + '>=\n')
    return g


def write_aggregator(repo, g, a, v, entries, stamp):
    deps = []
    for eg, ea, ev, classifier, managed in entries:
        excl = '' if managed else ('<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                                   '</exclusion></exclusions>')
        deps.append('<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s%s'
                    '</dependency>' % (eg, ea, ev, '<classifier>%s</classifier>' % classifier if classifier else '',
                                       excl))
    path = repo_path(repo, g, a, v, 'pom')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>\n'
                '<!-- written by tools/android.py deps; stamp %s -->\n<groupId>%s</groupId><artifactId>%s</artifactId>'
                '<version>%s</version><packaging>pom</packaging>\n<dependencies>\n%s\n</dependencies></project>\n'
                % (stamp, g, a, v, '\n'.join(deps)))
    with open(os.path.join(os.path.dirname(path), '_remote.repositories'), 'w') as f:
        f.write(os.path.basename(path) + '>=\n')


def deps():
    repo = local_repo()
    props, expand = pom_props()
    main_roots, test_roots = read_lists(props, expand)
    stamp = stamp_value()
    skip = tuple(expand(props.get('android.skip', '')).split())
    main, ver = resolve(repo, main_roots, {}, skip)
    test, _ = resolve(repo, test_roots, dict(ver), skip)
    main_keys = {(g, a) for g, a, *_ in main}
    test = [x for x in test if (x[0], x[1]) not in main_keys]
    ext = lambda t: t
    fetch(repo, [(g, a, v, t) for g, a, v, t, m in main + test], ext)
    public_attrs = framework_public_attrs()
    libdir = os.path.join(CACHE, 'lib')
    shutil.rmtree(libdir, ignore_errors=True)
    os.makedirs(libdir)
    agg = {}
    for kind, items in (('main', main), ('test', test)):
        entries = []
        for g, a, v, t, managed in items:
            if t == 'jar':
                if managed:
                    entries.append((g, a, v, None, True))
                else:
                    entries.append((install(repo, g, a, v, None, repo_path(repo, g, a, v, 'jar')), a, v, None, False))
                continue
            d = os.path.join(libdir, '%s~%s' % (g, a))
            os.makedirs(d)
            with zipfile.ZipFile(repo_path(repo, g, a, v, 'aar')) as z:
                names = z.namelist()
                if 'classes.jar' in names:
                    z.extract('classes.jar', d)
                    entries.append((install(repo, g, a, v, None, os.path.join(d, 'classes.jar')), a, v, None, False))
                for n in names:
                    if n.startswith('libs/') and n.endswith('.jar'):
                        z.extract(n, d)
                        cl = 'classes-' + os.path.basename(n)[:-4]
                        entries.append((install(repo, g, a, v, cl, os.path.join(d, n)), a, v, cl, False))
                    elif n.startswith('res/') and not n.endswith('/'):
                        z.extract(n, os.path.join(d, 'raw'))
                    elif n in ('AndroidManifest.xml', 'R.txt'):
                        z.extract(n, d)
            if os.path.isdir(os.path.join(d, 'raw', 'res')):
                clean_res(os.path.join(d, 'raw', 'res'), os.path.join(d, 'res'), public_attrs)
            shutil.rmtree(os.path.join(d, 'raw'), ignore_errors=True)
            if os.path.exists(os.path.join(d, 'AndroidManifest.xml')):
                m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read())
                with open(os.path.join(d, 'package'), 'w') as f:
                    f.write(m.group(1) if m else '')
            with open(os.path.join(d, 'kind'), 'w') as f:
                f.write(kind)
        agg[kind] = entries
    # the aggregators' version is the stamp: worktrees that share the local repository never overwrite each other's
    g, a = props['project.groupId'], props['project.artifactId']
    write_aggregator(repo, g, a + '-aars', stamp, agg['main'], stamp)
    write_aggregator(repo, g, a + '-aars-test', stamp, agg['test'], stamp)
    os.makedirs(os.path.join(ROOT, '.mvn'), exist_ok=True)
    with open(os.path.join(ROOT, '.mvn', 'maven.config'), 'w') as f:
        f.write('-Dandroid.stamp=%s\n' % stamp)   # read by every mvn run in this folder (pom.xml uses it)
    with open(os.path.join(CACHE, 'stamp'), 'w') as f:
        f.write(stamp)
    with open(os.path.join(CACHE, 'resolved.txt'), 'w') as f:
        for kind, items in (('main', main), ('test', test)):
            for g2, a2, v2, t, managed in items:
                f.write('%s %s:%s:%s:%s%s\n' % (kind, g2, a2, v2, t, ' (maven-transitive)' if managed else ''))
    for line in expand(props.get('android.toolDeps', '')).split():
        if mvn(['org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get', '-Dartifact=' + line]).returncode:
            sys.exit('[android.py] tool not served: ' + line)
    log('deps: %d main + %d test artifacts; list in .aar/resolved.txt' % (len(main), len(test)))


def deps_up_to_date():
    props, _ = pom_props()
    stamp = stamp_value()
    agg = repo_path(local_repo(), props['project.groupId'], props['project.artifactId'] + '-aars-test', stamp, 'pom')
    try:
        return open(os.path.join(CACHE, 'stamp')).read() == stamp and os.path.exists(agg) and \
            ('-Dandroid.stamp=%s' % stamp) in open(os.path.join(ROOT, '.mvn', 'maven.config')).read()
    except OSError:
        return False


# ---------------------------------------------------------------- sources: src/main/java minus tools/not-in.txt
def not_in():
    files, folders = set(), []
    if os.path.exists(NOT_IN):
        for line in open(NOT_IN):
            line = line.strip()
            if not line or line.startswith('#'):
                continue
            (folders.append(line) if line.endswith('/') else files.add(line))
    return files, tuple(folders)


def sync():
    files, folders = not_in()
    want = set()
    for dirpath, dirnames, filenames in os.walk(SRC):
        rel_dir = os.path.relpath(dirpath, SRC)
        rel_dir = '' if rel_dir == '.' else rel_dir + '/'
        if rel_dir and rel_dir.startswith(folders):
            dirnames[:] = []
            continue
        for fn in filenames:
            rel = rel_dir + fn
            if fn.endswith(('.kt', '.java')) and rel not in files and rel != HILT_COMPONENTS:
                want.add(rel)   # HILT_COMPONENTS: compiled by `dagger`, in the cut-down copy
    have = set()
    for dirpath, dirnames, filenames in os.walk(LINKS):
        for fn in filenames:
            rel = os.path.relpath(os.path.join(dirpath, fn), LINKS)
            # a link into another tree (a target/ copied from another worktree) is made again
            if os.readlink(os.path.join(LINKS, rel)) == os.path.join(SRC, rel):
                have.add(rel)
            else:
                os.unlink(os.path.join(LINKS, rel))
    for rel in have - want:
        os.unlink(os.path.join(LINKS, rel))
    for rel in want - have:
        link = os.path.join(LINKS, rel)
        os.makedirs(os.path.dirname(link), exist_ok=True)
        os.symlink(os.path.join(SRC, rel), link)
    for dirpath, dirnames, filenames in os.walk(LINKS, topdown=False):
        if dirpath != LINKS and not os.listdir(dirpath):
            os.rmdir(dirpath)
    os.makedirs(LINKS, exist_ok=True)
    log('sync: %d source files in (src/main/java minus tools/not-in.txt), +%d -%d'
        % (len(want), len(want - have), len(have - want)))


# ---------------------------------------------------------------- res: aapt, R classes, Robolectric config
def write_if_changed(path, text):
    if os.path.exists(path) and open(path, encoding='utf-8').read() == text:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def parse_rtxt(path):
    out = []
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out.append(tuple(parts))   # (int|int[], type, name, value)
    return out


def r_java(package, symbols):
    by_type = {}
    for kind, typ, name, value in symbols:
        by_type.setdefault(typ, []).append((kind, name, value.strip()))
    lines = ['/* Generated by tools/android.py res from the aapt symbol table. Do not edit. */',
             'package %s;' % package, '', 'public final class R {']
    for typ in sorted(by_type):
        lines.append('    public static final class %s {' % typ)
        for kind, name, value in by_type[typ]:
            lines.append('        public static final %s %s = %s;' % (kind, name, value))
        lines.append('    }')
    lines.append('}')
    return '\n'.join(lines) + '\n'


def pom_licences(repo, g, a, v, depth=0):
    """(name, [licence name + URL ...]) from a library's POM, the licences from its parents when it names none."""
    path = repo_path(repo, g, a, v, 'pom')
    if not os.path.exists(path) or depth > 4:
        return None, []
    root = ET.parse(path).getroot()
    ns = NS if root.tag.startswith(NS) else ''
    name = (root.findtext(ns + 'name') or '').strip() or None
    licences = ['%s%s' % ((e.findtext(ns + 'name') or '').strip(), ('\n' + e.findtext(ns + 'url').strip())
                          if e.findtext(ns + 'url') else '') for e in root.iter(ns + 'license')]
    parent = root.find(ns + 'parent')
    if not licences and parent is not None:
        licences = pom_licences(repo, *(parent.findtext(ns + k).strip() for k in ('groupId', 'artifactId', 'version')),
                                depth=depth + 1)[1]
    return name, licences


def licences_res(repo, out):
    """What Google's licences plugin adds: raw/third_party_licenses (the licence texts, here each licence's name and
    URL from the library's POM) and raw/third_party_license_metadata ("<offset>:<length> <library name>" a line)."""
    texts, meta, offsets = bytearray(), [], {}
    for line in open(os.path.join(CACHE, 'resolved.txt')):
        kind, coords = line.split()[:2]
        g, a, v = coords.split(':')[:3]
        if kind != 'main':
            continue
        name, licences = pom_licences(repo, g, a, v)
        text = '\n\n'.join(dict.fromkeys(licences)).encode() or b'(the library names no licence)'
        if text not in offsets:
            offsets[text] = len(texts)
            texts += text + b'\n'
        meta.append('%d:%d %s' % (offsets[text], len(text), name or '%s:%s' % (g, a)))
    raw = os.path.join(out, 'licences-res', 'raw')
    os.makedirs(raw, exist_ok=True)
    with open(os.path.join(raw, 'third_party_licenses'), 'wb') as f:
        f.write(bytes(texts))
    write_if_changed(os.path.join(raw, 'third_party_license_metadata'), '\n'.join(sorted(meta, key=lambda m: m.split(' ', 1)[1].lower())) + '\n')
    return os.path.dirname(raw)


def res(repo):
    if not deps_up_to_date():
        sys.exit('[android.py] the library lists changed: run python3 tools/android.py deps')
    out = os.path.join(TARGET, 'android')
    gen = os.path.join(out, 'gen')
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    sig = hashlib.sha256(open(os.path.join(CACHE, 'stamp'), 'rb').read())
    for top in (os.path.join(ROOT, 'src', 'main', 'res'), os.path.join(ROOT, 'src', 'main', 'assets'), manifest):
        for dirpath, dirnames, filenames in sorted(os.walk(top)) if os.path.isdir(top) else [('', [], [top])]:
            for fn in sorted(filenames):
                p = os.path.join(dirpath, fn)
                if os.path.exists(p):
                    st = os.stat(p)
                    sig.update(('%s %d %d\n' % (p, st.st_size, st.st_mtime_ns)).encode())
    sig = sig.hexdigest()
    sig_file = os.path.join(out, 'res.sig')
    if os.path.exists(sig_file) and open(sig_file).read() == sig and os.path.isdir(os.path.join(TARGET, 'generated-sources', 'r')):
        log('res: up to date')
        return
    if os.path.exists(sig_file):
        os.unlink(sig_file)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    libdir = os.path.join(CACHE, 'lib')
    libs = []
    for d in sorted(os.listdir(libdir)):
        p = os.path.join(libdir, d)
        if open(os.path.join(p, 'kind')).read() == 'main' and os.path.isdir(os.path.join(p, 'res')):
            libs.append(p)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK,
           '-F', os.path.join(out, 'resources.ap_'), '-J', gen, '--output-text-symbols', gen,
           '--custom-package', APP_R_PACKAGE]
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    cmd += ['-S', licences_res(repo, out)]
    for p in libs:
        cmd += ['-S', os.path.join(p, 'res')]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if r.returncode:
        print(r.stdout.replace(ROOT + '/', ''))
        sys.exit('[android.py] aapt failed (paths under .aar/lib/ are library res, cleaned copies)')
    table = {}
    for kind, typ, name, value in parse_rtxt(os.path.join(gen, 'R.txt')):
        table[(typ, name)] = (kind, value)
    rdir = os.path.join(TARGET, 'generated-sources', 'r')
    want = {}
    app_r = os.path.join(gen, *APP_R_PACKAGE.split('.'), 'R.java')
    want[os.path.join(*APP_R_PACKAGE.split('.'), 'R.java')] = open(app_r, encoding='utf-8').read()
    skipped = 0
    for p in libs:
        pkg = open(os.path.join(p, 'package')).read().strip()
        rtxt = os.path.join(p, 'R.txt')
        rel = os.path.join(*pkg.split('.'), 'R.java')
        if not pkg or not os.path.exists(rtxt) or os.path.exists(os.path.join(SRC, rel)) or rel in want:
            continue
        syms = []
        for kind, typ, name, value in parse_rtxt(rtxt):
            key = (typ, name)
            if key not in table and typ == 'styleable' and '_android_' in name:
                # an android: attr newer than aapt's framework (e.g. lStar, API 31) was dropped from the styleable;
                # the index of the library's own attr of that name stands in (core reads android:lStar, then lStar)
                key = (typ, name.replace('_android_', '_', 1))
            if key in table:
                syms.append((table[key][0], typ, name, table[key][1]))
            else:
                skipped += 1
        want[rel] = r_java(pkg, syms)
    for rel, text in want.items():
        path = os.path.join(rdir, rel)
        if os.path.exists(path) and open(path, encoding='utf-8').read() != text:
            # the ids are final and inlined into the classes that read them: an incremental compile would keep
            # the old values, so everything compiles again
            for d in ('classes', 'test-classes', 'kotlin-ic', 'maven-status'):
                shutil.rmtree(os.path.join(TARGET, d), ignore_errors=True)
        write_if_changed(path, text)
    for dirpath, dirnames, filenames in os.walk(rdir):
        for fn in filenames:
            rel = os.path.relpath(os.path.join(dirpath, fn), rdir)
            if rel not in want:
                os.unlink(os.path.join(dirpath, fn))
    cfg = ('android_merged_manifest=%s\nandroid_merged_resources=%s\nandroid_merged_assets=%s\n'
           'android_resource_apk=%s\nandroid_custom_package=%s\n'
           % (manifest, app_res, assets, os.path.join(out, 'resources.ap_'), APP_R_PACKAGE))
    write_if_changed(os.path.join(TARGET, 'generated-test-resources', 'com', 'android', 'tools',
                                  'test_config.properties'), cfg)
    with open(sig_file, 'w') as f:
        f.write(sig)
    log('res: %d library res dirs, %d R classes (%d library R.txt symbols without an id)'
        % (len(libs), len(want), skipped))


def drop_stale_classes():
    """kotlinc (incremental or not) and javac leave the class of a removed source in target/classes: when any source
    file of the last build is gone, the compiled output is dropped so that nothing compiles against a stale class."""
    roots = [LINKS, os.path.join(TARGET, 'generated-sources', 'r'), os.path.join(ROOT, 'stubs')]
    now = set()
    for r in roots:
        for dirpath, dirnames, filenames in os.walk(r):
            now.update(os.path.join(dirpath, f) for f in filenames if f.endswith(('.kt', '.java')))
    record = os.path.join(TARGET, 'android', 'sources.list')
    before = set(open(record).read().split('\n')) - {''} if os.path.exists(record) else set()
    if before - now:
        for d in ('classes', 'kotlin-ic', 'maven-status'):
            shutil.rmtree(os.path.join(TARGET, d), ignore_errors=True)
        log('%d source files left the build: compiled classes dropped (full compile)' % len(before - now))
    write_if_changed(record, '\n'.join(sorted(now)))


def leftout():
    """Rewrite README.md's lists: per part section of tools/not-in.txt, the files still out and the '#' reasons written
    there (each reason block with the number of files under it); the stand-ins of stubs/ with their header comments."""
    def count(e):
        if not e.endswith('/'):
            return int(os.path.exists(os.path.join(SRC, e)))
        return sum(sum(1 for f in fs if f.endswith(('.kt', '.java'))) for _, _, fs in os.walk(os.path.join(SRC, e)))
    sections, cur, block = [], None, []   # section: [name, {reason: n}, total]
    reason = None
    for line in open(NOT_IN, encoding='utf-8'):
        line = line.rstrip('\n')
        if line.startswith('# == '):
            cur, reason = [line[5:].strip(), {}, 0], None
            sections.append(cur)
            block = []
        elif cur is None or not line.strip():
            continue
        elif line.startswith('#'):
            if line.lstrip('#').strip():
                block.append(line.lstrip('#').strip())   # consecutive '#' lines make one reason
        else:
            if block:
                reason, block = ' '.join(block), []
                cur[1].setdefault(reason, 0)
            n = count(line.strip())
            cur[2] += n
            if reason is not None:
                cur[1][reason] += n
    out = []
    for name, reasons, total in sections:
        if not total:
            continue
        unexplained = total - sum(reasons.values())
        out.append('- **%s**: %d file%s out.' % (name, total, '' if total == 1 else 's'))
        out.extend('  - %s (%d)' % (r, n) for r, n in reasons.items() if n)
        if unexplained:
            out.append('  - (no reason written yet) (%d)' % unexplained)
    stubs = []
    for dirpath, dirnames, filenames in sorted(os.walk(os.path.join(ROOT, 'stubs'))):
        for fn in sorted(filenames):
            if not fn.endswith(('.kt', '.java')):
                continue
            path = os.path.join(dirpath, fn)
            words = []
            for line in open(path, encoding='utf-8'):
                t = line.strip()
                if t.startswith(('//', '/*', '*')):
                    t = t.lstrip('/*').rstrip('*/').strip()
                    if t:
                        words.append(t)
                elif t:
                    break
            stubs.append('- `%s`: %s' % (os.path.relpath(path, ROOT), ' '.join(words) or '(no header comment)'))
    readme = os.path.join(ROOT, 'README.md')
    text = open(readme, encoding='utf-8').read()
    for (a, b), lines in ((('<!-- leftout:begin -->', '<!-- leftout:end -->'), out),
                          (('<!-- stubs:begin -->', '<!-- stubs:end -->'), stubs)):
        if a in text:
            text = text[:text.index(a) + len(a)] + '\n' + '\n'.join(lines) + '\n' + text[text.index(b):]
    write_if_changed(readme, text)
    log('leftout: README.md list rewritten (%d sections with files out)' % sum(1 for l in out if l.startswith('- ')))


# ---------------------------------------------------------------- dagger: the Hilt component tree of what is in
HILT_COMPONENTS = 'com/sollazo/mobileobservatorypro/MobileObservatoryApplication_HiltComponents.java'
HILT_APP = 'com/sollazo/mobileobservatorypro/Hilt_MobileObservatoryApplication.java'
DAGGER_SRC = os.path.join(TARGET, 'dagger-src')
HILT_COMPONENT = {   # Hilt component interface -> the nested class of MobileObservatoryApplication_HiltComponents
    'dagger.hilt.components.SingletonComponent': 'SingletonC',
    'dagger.hilt.android.components.ActivityRetainedComponent': 'ActivityRetainedC',
    'dagger.hilt.android.components.ServiceComponent': 'ServiceC',
    'dagger.hilt.android.components.ActivityComponent': 'ActivityC',
    'dagger.hilt.android.components.ViewModelComponent': 'ViewModelC',
    'dagger.hilt.android.components.FragmentComponent': 'FragmentC',
    'dagger.hilt.android.components.ViewComponent': 'ViewC',
    'dagger.hilt.android.components.ViewWithFragmentComponent': 'ViewWithFragmentC'}
HILT_SCOPE = {'ActivityRetainedC': 'ActivityRetainedScoped', 'ServiceC': 'ServiceScoped', 'ActivityC': 'ActivityScoped',
              'ViewModelC': 'ViewModelScoped', 'FragmentC': 'FragmentScoped', 'ViewC': 'ViewScoped',
              'ViewWithFragmentC': 'ViewScoped'}
HILT_CHILDREN = {'SingletonC': ['ActivityRetainedC', 'ServiceC'], 'ActivityRetainedC': ['ActivityC', 'ViewModelC'],
                 'ActivityC': ['FragmentC', 'ViewC'], 'FragmentC': ['ViewWithFragmentC']}


def class_utf8(data):
    """The UTF8 constants of a class file."""
    count, i, k, out = int.from_bytes(data[8:10], 'big'), 10, 1, []
    while k < count:
        t = data[i]
        if t == 1:
            n = int.from_bytes(data[i + 1:i + 3], 'big')
            out.append(data[i + 3:i + 3 + n].decode('utf-8', 'replace'))
            i += 3 + n
        elif t in (5, 6):
            i, k = i + 9, k + 1
        else:
            i += {3: 5, 4: 5, 9: 5, 10: 5, 11: 5, 12: 5, 17: 5, 18: 5, 15: 4}.get(t, 3)
        k += 1
    return out


class ClassPath:
    def __init__(self, cp):
        self.dirs = [p for p in cp if os.path.isdir(p)]
        self.jars = {}
        for p in cp:
            if p.endswith('.jar') and os.path.exists(p):
                with zipfile.ZipFile(p) as z:
                    for n in z.namelist():
                        if n.endswith('.class'):
                            self.jars.setdefault(n, p)

    def entry(self, fqn):
        """class file name of a dotted name whose nested parts may be dotted too (a.B.C -> a/B$C.class)."""
        parts = fqn.split('.')
        for cut in range(len(parts), 0, -1):
            name = '/'.join(parts[:cut]) + ''.join('$' + p for p in parts[cut:]) + '.class'
            if name in self.jars or any(os.path.exists(os.path.join(d, name)) for d in self.dirs):
                return name
        return None

    def read(self, name):
        for d in self.dirs:
            if os.path.exists(os.path.join(d, name)):
                return open(os.path.join(d, name), 'rb').read()
        with zipfile.ZipFile(self.jars[name]) as z:
            return z.read(name)


def hilt_modules(cp):
    """component nested class -> modules to install: the libraries' (hilt_aggregated_deps) and the project's
    (@InstallIn in the sources that are in; the view-model modules X_HiltModules by Hilt's own placement)."""
    mods = {}
    for name, jar in cp.jars.items():
        if name.startswith('hilt_aggregated_deps/'):
            strings = class_utf8(cp.read(name))
            comp = [HILT_COMPONENT[s] for s in strings if s in HILT_COMPONENT]
            for s in strings:
                if s.endswith('Module') and '.' in s and comp and cp.entry(s):
                    mods.setdefault(comp[0], set()).add(s)
    for dirpath, dirnames, filenames in os.walk(LINKS):
        for fn in filenames:
            path = os.path.join(dirpath, fn)
            rel = os.path.relpath(path, LINKS)
            pkg = os.path.dirname(rel).replace('/', '.')
            text = open(path, encoding='utf-8', errors='replace').read()
            if fn.endswith('_HiltModules.java'):
                outer = pkg + '.' + fn[:-5]
                for nested, comp in (('BindsModule', 'ViewModelC'), ('KeyModule', 'ActivityRetainedC')):
                    if cp.entry(outer + '.' + nested):
                        mods.setdefault(comp, set()).add(outer + '.' + nested)
                continue
            if '@InstallIn' not in text or rel == HILT_COMPONENTS:
                continue
            for m in re.finditer(r'@InstallIn\(\s*(\w+)(?:::class|\.class)\s*\)(?:\s*@[\w.]+(?:\([^)]*\))?)*'
                                 r'[\s\w]*?(?:class|object|interface)\s+(\w+)', text):
                comp = next((v for k, v in HILT_COMPONENT.items() if k.endswith('.' + m.group(1))), None)
                head = text[:m.start()]
                if not comp or not re.search(r'@(dagger\.)?Module\b', text[max(0, m.start() - 300):m.end()]):
                    continue
                outer = re.findall(r'(?:class|object|interface)\s+(\w+)[^{;]*\{', head)
                for name in ([outer[0] + '.' + m.group(2)] if outer else []) + [m.group(2)]:
                    if cp.entry(pkg + '.' + name):
                        mods.setdefault(comp, set()).add(pkg + '.' + name)
                        break
    return mods


def interface_methods(cp, fqn, seen=None):
    """method names an interface declares or inherits (from its class files)."""
    seen = seen if seen is not None else set()
    name = cp.entry(fqn)
    if not name or name in seen:
        return set()
    seen.add(name)
    data = cp.read(name)
    return set(class_utf8(data))   # names only: a superset, enough to tell which interface a method is of


def hilt_source(cp, dropped):
    """The app's MobileObservatoryApplication_HiltComponents, cut down to what is in the build and completed
    the way Hilt's own processor writes it: each component lists its modules and scope, and each builder module names
    its subcomponent."""
    text = open(os.path.join(SRC, HILT_COMPONENTS), encoding='utf-8').read()
    imports = dict((m.group(2), m.group(1) + '.' + m.group(2))
                   for m in re.finditer(r'^import ([\w.]+)\.(\w+);', text, re.M))
    pkg = re.search(r'^package ([\w.]+);', text, re.M).group(1)
    # a simple name is imported, a top-level class of the component's package (the application's injector), or a
    # nested class of the components file
    fqn = lambda simple: imports.get(simple.split('.')[0], pkg + '.' + simple.split('.')[0]
                                     if cp.entry(pkg + '.' + simple.split('.')[0]) else
                                     pkg + '.MobileObservatoryApplication_HiltComponents.' + simple.split('.')[0]) \
        + ''.join('.' + p for p in simple.split('.')[1:])
    present = lambda simple: simple in ('void', 'boolean', 'int', 'long') or bool(cp.entry(fqn(simple)))
    notes, ifaces = [], set()
    # imports of classes that are not in the build go
    text = re.sub(r'^import ([\w.]+);\n', lambda m: m.group(0) if cp.entry(m.group(1)) else '', text, flags=re.M)
    mods = hilt_modules(cp)
    out, pos = [], 0
    for m in re.finditer(r'(@Subcomponent|@Component)\s*\n(\s*@[\w.]+\s*\n)*\s*public abstract static class (\w+) '
                         r'implements ([^{]+)\{', text):
        comp = m.group(3)
        kept = []
        for name in [s.strip() for s in m.group(4).split(',')]:
            if present(name) and fqn(name) not in dropped:
                kept.append(name)
            else:
                notes.append('%s: %s left out (%s)' % (comp, name, 'not in the build' if not present(name)
                                                        else dropped[fqn(name)]))
        iface_names = set()
        ifaces.update(fqn(name) for name in kept)
        for name in kept:
            iface_names |= interface_methods(cp, fqn(name))
        # the class body up to its end
        depth, i = 1, m.end()
        while depth:
            depth += {'{': 1, '}': -1}.get(text[i], 0)
            i += 1
        body = text[m.end():i]

        def method(mm):
            sig = mm.group(0)
            types = re.findall(r'([A-Z][\w.]*)(?:<[^>]*>)?\s+\w+[,)]', sig) + [mm.group(3)]
            own = mm.group(2) is None
            if all(present(t.split('<')[0]) for t in types) and (own or mm.group(4) in iface_names) \
                    and '%s.%s' % (comp, mm.group(4)) not in dropped:
                return sig
            return ''
        body = re.sub(r'(/\*\*(?:(?!\*/).)*\*/\s*)?(@Override\s*)?public abstract ([\w.<>?]+) (\w+)\([^)]*\);\n?',
                      method, body, flags=re.S)
        modules = sorted(mods.get(comp, set()) - set(dropped)) + \
            ['%sBuilderModule' % c for c in HILT_CHILDREN.get(comp, [])]
        ann = '%s(modules = {%s})' % (m.group(1), ', '.join(
            (x if x.endswith('BuilderModule') else x) + '.class' for x in modules))
        if comp in HILT_SCOPE:
            ann += '\n  @dagger.hilt.android.scopes.%s' % HILT_SCOPE[comp]
        head = text[m.start():m.end()]
        head = head.replace(m.group(1), ann, 1).replace(m.group(4), ', '.join(kept) + ' ', 1)
        out.append(text[pos:m.start()] + head + body)
        pos = i
    text = ''.join(out) + text[pos:]
    builders = {'ActivityRetainedC': 'ActivityRetainedComponentBuilder', 'ServiceC': 'ServiceComponentBuilder',
                'ActivityC': 'ActivityComponentBuilder', 'ViewModelC': 'ViewModelComponentBuilder',
                'FragmentC': 'FragmentComponentBuilder', 'ViewC': 'ViewComponentBuilder',
                'ViewWithFragmentC': 'ViewWithFragmentComponentBuilder'}
    for comp, builder in builders.items():
        text = re.sub(r'@dagger\.Module\s*\n\s*public interface %sBuilderModule \{\s*\}' % comp,
                      '@dagger.Module(subcomponents = %s.class)\n  public interface %sBuilderModule {\n'
                      '    @dagger.Binds\n    %s bind(%s.Builder builder);\n  }' % (comp, comp, builder, comp), text)
    return text, notes, ifaces


def processor_path():
    """dagger-compiler and its dependencies (fetched by deps as a tool), as a class path."""
    props, expand = pom_props()
    version = expand('${dagger.version}')
    cache = os.path.join(CACHE, 'dagger-processor-path-%s-%s.txt' % (version, expand('${kotlin.version}')))
    if not os.path.exists(cache):
        # Dagger's kotlin-metadata-jvm must read the metadata version that this Kotlin writes
        kotlin = expand('${kotlin.version}')
        gen_pom(os.path.join(CACHE, 'dagger-pom.xml'), [('com.google.dagger', 'dagger-compiler', version, 'jar')],
                'dagger', '<dependencyManagement><dependencies>%s</dependencies></dependencyManagement>' % ''.join(
                    '<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>%s</artifactId><version>%s'
                    '</version></dependency>' % (a, kotlin) for a in ('kotlin-metadata-jvm', 'kotlin-stdlib')))
        with open(os.path.join(CACHE, 'dagger-pom.xml')) as f:
            pom = f.read().replace('<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                                   '</exclusion></exclusions>', '')
        with open(os.path.join(CACHE, 'dagger-pom.xml'), 'w') as f:
            f.write(pom)
        for offline in (['-o'], []):
            r = mvn(offline + ['-f', os.path.join(CACHE, 'dagger-pom.xml'),
                               'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:build-classpath',
                               '-Dmdep.outputFile=' + cache], check=not offline)
            if not r.returncode:
                break
        else:
            sys.exit('[android.py] dagger: processor path not resolved')
    return open(cache).read().strip()


def dagger(classpath):
    """Run by pom.xml in process-classes: Dagger's processor generates DaggerMobileObservatoryApplication_HiltComponents
    _SingletonC from the component tree of the classes that are in. An entry point, injector or view-model module
    whose bindings can't all be satisfied yet (a class it needs is still out) is left out of the tree with a log line,
    and Dagger runs again, so the graph grows by itself as parts land."""
    files, folders = not_in()
    if HILT_COMPONENTS in files:
        log('dagger: %s is listed in tools/not-in.txt: no component generated' % HILT_COMPONENTS)
        return 0
    classes = os.path.join(TARGET, 'classes')
    if classpath:
        write_if_changed(os.path.join(TARGET, 'android', 'dagger-classpath.txt'), classpath)   # `dagger` reruns it
    classpath = classpath or open(os.path.join(TARGET, 'android', 'dagger-classpath.txt')).read()
    cp = ClassPath([classes] + [p for p in classpath.split(os.pathsep) if p])
    app = os.path.exists(os.path.join(LINKS, HILT_APP))
    dropped = {}
    gen = os.path.join(TARGET, 'generated-sources', 'dagger')
    for attempt in range(40):
        text, notes, ifaces = hilt_source(cp, dropped)
        src = os.path.join(DAGGER_SRC, HILT_COMPONENTS)
        write_if_changed(src, text)
        shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(gen)
        cmd = ['javac', '-nowarn', '--release', '17', '-implicit:none', '-Adagger.fastInit=enabled',
               '-Adagger.warnIfInjectionFactoryNotGeneratedUpstream=disabled', '-Xmaxerrs', '10000',
               '-d', classes, '-s', gen, '-cp', classes + os.pathsep + classpath,
               '-processorpath', processor_path(), src] + ([os.path.join(LINKS, HILT_APP)] if app else [])
        r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
        if not r.returncode:
            notes += ['%s left out (%s)' % (k, why) for k, why in dropped.items() if k not in ifaces and
                      not any(n.split(': ')[1].startswith(k.split('.')[-1] + ' ') for n in notes)]
            for n in notes:
                log('dagger: ' + n)
            log('dagger: component tree generated (%d left out, see above)' % len(notes))
            return 0
        new = dagger_culprits(r.stdout, ifaces)
        if not new or set(new) <= set(dropped):
            print(r.stdout[-20000:])
            sys.exit('[android.py] dagger: the component tree does not compile (errors above)')
        for k, why in new.items():
            dropped.setdefault(k, why)
    sys.exit('[android.py] dagger: gave up after 40 attempts')


def dagger_culprits(output, ifaces):
    """From Dagger's errors: what to leave out (entry-point interface, injector, component method, view-model
    module) -> why."""
    out = {}
    for block in re.split(r'\n(?=\S[^\n]*error:)', output):
        first = block.split('\n')[0]
        m = re.search(r'error: \[(Dagger/\w+)\] (.*)', first)
        why = (m.group(1) + ': ' + m.group(2)[:160]) if m else first[:160]
        mm = re.findall(r'([\w.$]+_HiltModules)\.BindsModule\.binds\(', block)
        if mm:
            for x in mm:
                out[x.replace('$', '.') + '.BindsModule'] = why
                out[x.replace('$', '.') + '.KeyModule'] = why
            continue
        reqs = re.findall(r'(?:requested|injected) at\s*\n\s*\[[\w.$]*?(\w+C)\] ([\w.$]+)\.(\w+)\(', block) + \
            re.findall(r'\n\s+\[[\w.$]*?(\w+C)\] ([\w.$]+)\.(\w+)\(', block.split('also depend on it:')[-1]
                       if 'also depend on it:' in block else '')
        for comp, owner, meth in reqs:
            if owner.endswith('_HiltComponents.' + comp) or owner.endswith('$' + comp):
                out['%s.%s' % (comp, meth)] = why
            else:
                # an @EntryPoint is listed through its HiltWrapper_ (Hilt's aggregation names it so)
                owner = owner.replace('$', '.')
                wrapper = owner.rsplit('.', 1)[0] + '.HiltWrapper_' + owner.rsplit('.', 1)[-1]
                for name in (owner, wrapper):
                    if name in ifaces:
                        out[name] = why
    return out


# ---------------------------------------------------------------- commands
def run_mvn(goals):
    if not deps_up_to_date():
        deps()
    cmd = ['mvn', '-B'] + goals
    log(' '.join(cmd))
    p = subprocess.Popen(cmd, cwd=ROOT, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True, bufsize=1)
    link_prefix = LINKS + '/'
    for line in p.stdout:
        sys.stdout.write(line.replace(link_prefix, SRC + '/').replace('file://' + SRC, SRC))
    return p.wait()


def start(steps):
    """The app as the launcher starts it (src/test/.../navigation/Start.kt, run outside surefire on the test class
    path), over a copy of the stand-in server's folder stubs/standin/data."""
    if not os.path.exists(os.path.join(TARGET, 'test-classes', 'com/sollazo/mobileobservatorypro/navigation/Start.class')):
        sys.exit('[android.py] start: run the build command first (python3 tools/android.py test)')
    cp_file = os.path.join(TARGET, 'android', 'test-classpath.txt')
    if not os.path.exists(cp_file) or os.path.getmtime(cp_file) < os.path.getmtime(os.path.join(ROOT, 'pom.xml')):
        for offline in (['-o'], []):
            if not mvn(offline + ['org.apache.maven.plugins:maven-dependency-plugin:3.8.1:build-classpath',
                                  '-Dmdep.outputFile=' + cp_file], check=not offline).returncode:
                break
        else:
            sys.exit('[android.py] start: the test class path was not resolved')
    folder = os.path.join(TARGET, 'standin-data')
    shutil.rmtree(folder, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, 'stubs', 'standin', 'data'), folder)
    props, expand = pom_props()
    cp = os.pathsep.join([os.path.join(TARGET, 'test-classes'), os.path.join(TARGET, 'classes'), open(cp_file).read().strip()])
    return subprocess.call(['java', '-Xmx3g', '-Drobolectric.usePreinstrumentedJars=false', '-Drobolectric.offline=true',
                            '-Drobolectric.dependency.dir=%s/org/robolectric/android-all/%s' % (local_repo(), expand('${android.all.version}')),
                            '-Dstart.folder=' + folder, '-cp', cp, 'com.sollazo.mobileobservatorypro.navigation.Start'] + steps, cwd=ROOT)


def main():
    args = sys.argv[1:]
    if not args:
        print(__doc__)
        return 0
    cmd, rest = args[0], args[1:]
    if cmd == 'deps':
        deps()
    elif cmd == 'sync':
        sync()
    elif cmd == 'leftout':
        leftout()
    elif cmd == 'dagger':
        return dagger(rest[0] if rest else '')
    elif cmd == 'gen':
        sync()
        res(rest[0] if rest else local_repo())
        drop_stale_classes()
    elif cmd == 'start':
        return start(rest)
    elif cmd == 'test':
        return run_mvn(['test'] + rest)
    elif cmd == 'compile':
        # the fast loop: Kotlin's incremental compiler (caches in target/kotlin-ic)
        return run_mvn(['compile', '-Dkotlin.compiler.incremental=true'] + rest)
    else:
        return run_mvn([cmd] + rest)
    return 0


if __name__ == '__main__':
    sys.exit(main())
