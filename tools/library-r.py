# Build step: writes one R.java per library package with that library's names (its R.txt) and the
# values aapt gave the merged resources (target/r-symbols/R.txt).
import os, re, sys

merged_file, aar_dir, out_dir = sys.argv[1:4]

def read_symbols(path):
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols

merged = read_symbols(merged_file)
done = set()
for lib in sorted(os.listdir(aar_dir)):
    rtxt = os.path.join(aar_dir, lib, 'R.txt')
    manifest = os.path.join(aar_dir, lib, 'AndroidManifest.xml')
    if not (os.path.isfile(rtxt) and os.path.isfile(manifest)) or os.path.getsize(rtxt) == 0:
        continue
    package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    if package in done or package == 'com.belvoro.player':
        continue
    done.add(package)
    by_type = {}
    for (rtype, name), (jtype, value) in read_symbols(rtxt).items():
        jtype, value = merged.get((rtype, name), (jtype, value))
        by_type.setdefault(rtype, []).append((name, jtype, value))
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(by_type):
        lines.append('    public static final class %s {' % rtype)
        for name, jtype, value in sorted(by_type[rtype]):
            if jtype == 'int[]':
                value = '{' + value.strip('{} ') + '}'
            lines.append('        public static final %s %s = %s;' % (jtype, name, value))
        lines.append('    }')
    lines.append('}')
    path = os.path.join(out_dir, *package.split('.'))
    os.makedirs(path, exist_ok=True)
    open(os.path.join(path, 'R.java'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')
