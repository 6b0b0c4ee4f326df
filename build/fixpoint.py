#!/usr/bin/env python3
"""build/fixpoint.py ROOT [--keep]: finds the sources that don't compile yet, to a fixed point.
Runs `mvn generate-sources` first on a clean target/classes (the libraries' classes and R, no stale
app classes to hide an error), and takes the class path from target/cp.txt (made once, by
mvn dependency:build-classpath). Starts from an empty list (or, with --keep, from build/excluded-sources.txt), compiles Kotlin (Java sources
visible), then javac, excluding every file with an error and every file that names a class of an excluded
file, until both compile. Writes build/excluded-sources.txt."""
import os, re, subprocess, sys, shutil, glob
root = os.path.abspath(sys.argv[1]); keep = '--keep' in sys.argv
os.chdir(root)
shutil.rmtree('target/classes', ignore_errors=True)
subprocess.run(['mvn', '-B', '-q', 'generate-sources'], check=True)
if not os.path.exists('target/cp.txt'):
    subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt'], check=True)
M2 = os.path.expanduser('~/.m2/repository')
def jar(g, a, v): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.jar"
KV = '1.6.21'
kotlinc_cp = ':'.join([jar('org.jetbrains.kotlin', 'kotlin-compiler', KV), jar('org.jetbrains.kotlin', 'kotlin-stdlib', KV),
    jar('org.jetbrains.kotlin', 'kotlin-script-runtime', KV), jar('org.jetbrains.kotlin', 'kotlin-reflect', KV),
    jar('org.jetbrains.intellij.deps', 'trove4j', '1.0.20200330'),
    jar('org.jetbrains', 'annotations', '13.0')])
cp = [p for p in open('target/cp.txt').read().strip().split(':') if p.endswith('.jar') and 'testparameterinjector' not in p]
classes = os.path.join(root, 'target/classes')
rdir = os.path.join(root, 'target/generated-sources/r')
src_roots = ['src/main/java', 'stubs/java']
allfiles = []
for r in src_roots:
    for d, _, fs in os.walk(r):
        for f in fs:
            if f.endswith(('.java', '.kt')): allfiles.append(os.path.join(d, f))
excluded = set()
if keep and os.path.exists('build/excluded-sources.txt'):
    excluded = {l.strip() for l in open('build/excluded-sources.txt') if l.strip() and not l.startswith('#')}
info = {}
for p in allfiles:
    s = open(p, errors='replace').read()
    pkg = re.search(r'^\s*package\s+([\w.]+)', s, re.M); pkg = pkg.group(1) if pkg else ''
    names = set(re.findall(r'^(?:[\w@]+ )*(?:class|interface|enum|object|@interface) +(\w+)', s, re.M))  # top-level only: nested ones are indented
    words = set(re.findall(r'\b[A-Z]\w*\b', s))
    imps = set(re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)', s, re.M))
    info[p] = (pkg, names, words, imps, s)
def dependents(bad):
    """files that name a top-level class of a bad file"""
    out = set()
    fq = {}
    for b in bad:
        pkg, names = info[b][0], info[b][1]
        for n in names: fq.setdefault(n, set()).add(pkg)
    for p in allfiles:
        if p in excluded or p in bad: continue
        pkg, _, words, imps, s = info[p]
        for n in words & fq.keys():
            for bp in fq[n]:
                full = bp + '.' + n
                if pkg == bp or full in imps or any(i == bp + '.*' for i in imps) or (full in s) or any(i.startswith(full + '.') for i in imps):
                    out.add(p); break
    return out
def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True); return r.returncode, r.stdout + r.stderr
W = '/tmp/fixpoint-' + str(os.getpid()); os.makedirs(W)
rnd = 0
while True:
    rnd += 1
    inc = [p for p in allfiles if p not in excluded]
    kts = [p for p in inc if p.endswith('.kt')]; javas = [p for p in inc if p.endswith('.java')]
    rjava = glob.glob(rdir + '/**/*.java', recursive=True)
    bad = set()
    kout = W + '/k'; shutil.rmtree(kout, ignore_errors=True); os.makedirs(kout)
    if kts:
        open(W + '/kargs', 'w').write('\n'.join(['-d', kout, '-jvm-target', '1.8', '-Xskip-metadata-version-check', '-no-stdlib', '-no-reflect',
            '-classpath', ':'.join([classes] + cp)] + kts + javas + rjava))
        rc, out = run(['java', '-Xmx6g', '-cp', kotlinc_cp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + W + '/kargs'])
        for m in re.finditer(r'^(?:e: (\S+\.kt): \(|(\S+\.kt):\d+:\d+: error:)', out, re.M): bad.add(os.path.relpath(os.path.abspath(m.group(1) or m.group(2)), root))
        for m in re.finditer(r'^\s*class ([\w.]+), unresolved supertypes', out, re.M):
            fq = m.group(1); pkg, _, n = fq.rpartition('.')
            bad |= {p for p in info if info[p][0] == pkg and n in info[p][1]}
        bad = {b for b in bad if b in info}
        if rc != 0 and not bad: print(out[:3000]); sys.exit(1)
    if not bad:
        jout = W + '/j'; shutil.rmtree(jout, ignore_errors=True); os.makedirs(jout)
        open(W + '/jargs', 'w').write('\n'.join(['-d', jout, '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-source', '8', '-target', '8',
            '-Xmaxerrs', '1000000', '-cp', ':'.join([kout, classes] + cp)] + javas + rjava))
        rc, out = run(['javac', '-J-Xmx8g', '@' + W + '/jargs'])
        for m in re.finditer(r'^(/?[^\s:]+\.java):\d+: error:', out, re.M): bad.add(os.path.relpath(os.path.abspath(m.group(1)), root))
        bad = {b for b in bad if b in info}
        if rc != 0 and not bad: print(out[:3000]); sys.exit(1)
        if rc == 0: break
    dep = dependents(bad)
    excluded |= bad | dep
    print(f'round {rnd}: {len(bad)} with errors, {len(dep)} naming them; excluded {len(excluded)} of {len(allfiles)}', flush=True)
shutil.rmtree(W, ignore_errors=True)
with open('build/excluded-sources.txt', 'w') as f:
    f.write('# Sources that do not compile yet; the build compiles every other file. Each part takes its files off.\n')
    for p in sorted(excluded): f.write(p + '\n')
print(f'done: {len(excluded)} excluded, {len(allfiles) - len(excluded)} compile')
