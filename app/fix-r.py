# Post-processes the R.java files aapt2 generated (arg 1 = their root).
# 1. Compares every AAR's R.txt with the R.java of that AAR's package and reports what is missing
#    (the Debian link uses framework-res API 29 and drops -v30+ folders / android:lStar).
# 2. Repairs the one kind of gap that library bytecode hits at run time on SDK 35: a styleable
#    index for an android: attribute newer than API 29 (androidx.core's
#    R.styleable.ColorStateListItem_android_lStar). The attribute's real framework id (from
#    android-all, the run-time framework) is inserted into the styleable array in sorted order and
#    the array's index fields are renumbered, in every R.java that has that styleable.
import sys,os,re,glob,subprocess,zipfile,tempfile
gen=sys.argv[1]
ANDROID_ALL=os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar')
pk={}
for d in glob.glob('unpacked/*'):
    m=os.path.join(d,'AndroidManifest.xml'); r=os.path.join(d,'R.txt')
    if not (os.path.exists(r) and os.path.getsize(r)): continue
    p=re.search(r'package="([^"]+)"',open(m).read()).group(1)
    pk.setdefault(p,set()).update(tuple(l.split()[1:3]) for l in open(r) if l.strip())
def fields(src):
    have=set(); cls=None
    for line in src.splitlines():
        m=re.match(r'  public static final class (\w+) \{',line)
        if m: cls=m.group(1); continue
        m=re.match(r'    public static final int(?:\[\])? (\w+)=',line)
        if m: have.add((cls,m.group(1)))
    return have
_android_attrs=None
def android_attr(name):
    global _android_attrs
    if _android_attrs is None:
        with tempfile.TemporaryDirectory() as t:
            c=os.path.join(t,'R$attr.class')
            open(c,'wb').write(zipfile.ZipFile(ANDROID_ALL).read('android/R$attr.class'))
            out=subprocess.run(['javap','-constants',c],capture_output=True,text=True).stdout
        _android_attrs={m.group(1):int(m.group(2)) for m in re.finditer(r'public static final int (\w+) = (-?\d+);',out)}
    return _android_attrs.get(name)
def rfile(p): return os.path.join(gen,*p.split('.'),'R.java')
todo=set()   # (styleable, attr) to insert
for p,want in sorted(pk.items()):
    miss=sorted(want-fields(open(rfile(p)).read()))
    if not miss: continue
    fixable=[]
    for c,n in miss:
        m=re.match(r'(\w+?)_android_(\w+)$',n) if c=='styleable' else None
        if m and android_attr(m.group(2)) is not None: todo.add((m.group(1),m.group(2))); fixable.append(n)
    rest=len(miss)-len(fixable)
    print(f'[fix-r] {p}: {len(miss)} R.txt fields not produced'+(f'; repairing {fixable}' if fixable else '')
          +(f'; {rest} left out (e.g. {", ".join(c+"."+n for c,n in miss[:3])})' if rest else ''))
if os.environ.get('FIX_R_REPORT_ONLY'): todo=set()   # experiment switch: report, do not repair
for f in glob.glob(os.path.join(gen,'**','R.java'),recursive=True):
    src=open(f).read(); changed=False
    for sty,attr in sorted(todo):
        am=re.search(r'(    public static final int\[\] '+sty+r'=\{\n)(.*?)(\n    \};)',src,re.S)
        if not am or re.search(r'public static final int '+sty+'_android_'+attr+'=',src): continue
        ids=[int(x,16) for x in re.findall(r'0x[0-9a-fA-F]+',am.group(2))]
        new=android_attr(attr); pos=sum(1 for i in ids if i<new); ids.insert(pos,new)
        body='      '+', '.join(f'0x{i:08x}' for i in ids)
        src=src[:am.start(2)]+body+src[am.end(2):]
        def bump(m):
            v=int(m.group(2)); return f'{m.group(1)}{v+1 if v>=pos else v};'
        src=re.sub(r'(    public static final int '+sty+r'_\w+=)(\d+);',bump,src)
        decl=f'    public static final int {sty}_android_{attr}={pos};\n'
        src=re.sub(r'(    public static final int\[\] '+sty+r'=\{.*?\n    \};\n)',lambda m:m.group(1)+decl,src,count=1,flags=re.S)
        changed=True
    if changed: open(f,'w').write(src)
