/*
 * Scans src/main/java for files named R$<type>.java and reads each file's package and int
 * constants. It compares every constant with the field of the same name on <package>.R$<type>
 * loaded at test time. The test fails when no such file exists, when a file has no package line,
 * or when a field is missing or differs. It also fails when no constant was checked at all.
 */
package com.garvefen.healthmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Test;

/**
 * The decompiler's R$type.java files stay out of the build; aapt's R (ids fixed by res/values/public.xml)
 * replaces them. Every constant they hold must have the same value in aapt's R.
 */
public class RConsistencyTest {
    /**
     * MULTILINE lets ^ match at any line start, so the package line is found wherever it sits.
     */
    private static final Pattern PKG = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE);
    /**
     * Matches decimal, optionally negative, and 0x hex literals; int a = 0x10; gives name a and,
     * through Integer.decode, 16.
     */
    private static final Pattern CONST = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(-?\\d+|0x[0-9a-fA-F]+)\\s*;");

    @Test
    public void decompiledRConstantsMatchAaptR() throws Exception {
        List<Path> files;
        try (Stream<Path> s = Files.walk(Paths.get("src/main/java"))) {
            // Only the file name is matched, so such files in any package directory are found.
            files = s.filter(p -> p.getFileName().toString().matches("R\\$\\w+\\.java")).collect(Collectors.toList());
        }
        assertTrue("no R$*.java found", !files.isEmpty());
        int checked = 0;
        for (Path f : files) {
            String src = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
            Matcher pm = PKG.matcher(src);
            assertTrue(f.toString(), pm.find());
            // Example: R$id.java becomes R$id, and substring(2) leaves id.
            String type = f.getFileName().toString().replace(".java", "").substring(2);
            // $ joins the nested class name, as Class.forName expects.
            Class<?> r = Class.forName(pm.group(1) + ".R$" + type);
            Matcher m = CONST.matcher(src);
            while (m.find()) {
                int expected = Integer.decode(m.group(2));
                // getInt(null) reads the static field, and the message names the file and
                // constant.
                assertEquals(f + " " + m.group(1), expected, r.getField(m.group(1)).getInt(null));
                checked++;
            }
        }
        assertTrue(checked > 0);
    }
}
