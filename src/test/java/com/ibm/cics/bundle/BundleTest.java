/*
 * Tests Bundle through its public calls against an in-memory archive, checking results by
 * unmarshalling the manifest back through JAXB and by reopening the written archive bytes. JUnit
 * builds a new instance for each test method, so jarOut and bundle start empty in every test.
 * manifest() can be called any number of times mid-test because each call marshals into its own
 * buffer. entries() closes jarOut, so it has to be the last archive step in a test.
 */
package com.ibm.cics.bundle;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipException;

import javax.xml.bind.JAXBContext;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * Drives Bundle as a caller does: a JarOutputStream on a byte array, then the archive and the
 * manifest read back.
 */
public class BundleTest {

    /**
     * Same namespace as the package's XmlSchema annotation; hand-built XML must use it or its
     * elements will not bind to Manifest.
     */
    private static final String NS = "http://www.ibm.com/xmlns/prod/cics/bundle";

    /**
     * Receives everything written through jarOut; entries() decodes it only after the stream is
     * closed.
     */
    private final ByteArrayOutputStream archive = new ByteArrayOutputStream();
    private final JarOutputStream jarOut;
    private final Bundle bundle;

    public BundleTest() throws IOException {
        jarOut = new JarOutputStream(archive);
        bundle = new Bundle(jarOut);
    }

    private static InputStream bytes(String text) {
        return new ByteArrayInputStream(text.getBytes());
    }

    /** The bundle's manifest, as written by writeManifest and read back by the package's context. */
    private Manifest manifest() throws Exception {
        // A fresh buffer per call, decoded as UTF-8 and unmarshalled, so assertions see what a
        // reader of the XML would see rather than the live object.
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        bundle.writeManifest(xml);
        return read(xml.toString("UTF-8"));
    }

    private static Manifest read(String xml) throws Exception {
        // The context is built from the package name, which finds ObjectFactory; the root manifest
        // element binds to Manifest, hence the cast.
        return (Manifest) JAXBContext.newInstance(Bundle.packageName).createUnmarshaller()
                .unmarshal(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    }

    /** Closes the archive and lists its entries, each as name=content. */
    private List<String> entries() throws IOException {
        // Closing writes the zip directory that JarInputStream needs; the byte array keeps its
        // contents after close.
        jarOut.close();
        List<String> entries = new ArrayList<String>();
        JarInputStream in = new JarInputStream(new ByteArrayInputStream(archive.toByteArray()));
        for (JarEntry e; (e = in.getNextJarEntry()) != null;) {
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            // read returns -1 at the end of the current entry, not the end of the archive, so this
            // collects one file per outer pass.
            for (int c; (c = in.read()) != -1;) {
                content.write(c);
            }
            entries.add(e.getName() + "=" + content.toString("UTF-8"));
        }
        return entries;
    }

    @Test
    public void importsKeepOneEntryPerPair() throws Exception {
        // The second call names the same pair and replaces the first, so A ends with optional
        // false, warn true, and warn then reads back null.
        bundle.addImport("A", "t", true, true);
        bundle.addImport("A", "t", false, true);
        Manifest.Import other = new Manifest.Import();
        other.setName("B");
        other.setType("t");
        other.setOptional(true);
        other.setWarn(true);
        bundle.addImport(other);
        // Deleting a pair that was never added changes nothing, leaving A then B.
        bundle.deleteImport("C", "t");
        List<Manifest.Import> imports = manifest().getImport();
        assertEquals(2, imports.size());
        assertEquals(Boolean.FALSE, imports.get(0).isOptional());
        assertNull("warn is cleared unless optional", imports.get(0).isWarn());
        assertEquals("B", imports.get(1).getName());
        assertEquals(Boolean.TRUE, imports.get(1).isWarn());
        Manifest.Import plain = new Manifest.Import();
        plain.setName("A");
        plain.setType("t");
        // Replacing A with an element whose flags are unset reads back optional false, not null.
        bundle.addImport(plain);
        assertEquals("unset flags count as false", Boolean.FALSE, manifest().getImport().get(0).isOptional());

        // The two-argument form replaces B and leaves both flags unset; deleting A then leaves one
        // import.
        bundle.addImport("B", "t");
        bundle.deleteImport("A", "t");
        imports = manifest().getImport();
        assertEquals(1, imports.size());
        assertNull(imports.get(0).isOptional());
        assertNull(imports.get(0).isWarn());
    }

    @Test
    public void exportsKeepOneEntryPerPair() throws Exception {
        bundle.addExport("A", "t");
        Manifest.Export same = new Manifest.Export();
        same.setName("A");
        same.setType("t");
        bundle.addExport(same);
        bundle.addExport("A", "u");
        assertEquals(2, manifest().getExport().size());
        // The second delete finds nothing and is ignored.
        bundle.deleteExport("A", "t");
        bundle.deleteExport("A", "t");
        assertEquals("u", manifest().getExport().get(0).getType());
        assertEquals(1, manifest().getExport().size());
    }

    @Test
    public void definesGoIntoManifestAndArchive() throws Exception {
        bundle.addDefine("D1", "t", "d1.program", bytes("one"));
        bundle.addDefine("D2", "t", "d2.program", bytes("two"), true, true);
        // Replaces D2 with optional false, warn true, so warn reads back null; the earlier
        // d2.program file stays in the archive.
        bundle.addDefine("D2", "t", "d2b.program", bytes(""), false, true);
        Manifest.Define replacement = new Manifest.Define();
        replacement.setName("D1");
        replacement.setType("t");
        replacement.setPath("d1b.program");
        replacement.setOptional(true);
        // Replacing D1 moves it behind D2, so index 0 is D2 and index 1 is the new D1.
        bundle.addDefine(replacement, bytes("new"));
        List<Manifest.Define> defines = manifest().getDefine();
        assertEquals(2, defines.size());
        assertNull("warn is cleared unless optional", defines.get(0).isWarn());
        assertEquals("the element form goes last", "d1b.program", defines.get(1).getPath());

        bundle.deleteDefine("D2", "t");
        assertEquals(1, manifest().getDefine().size());
        try {
            // d1.program is already an archive entry, so JarOutputStream refuses the duplicate;
            // the check at the next assertion shows the manifest's D1 was still replaced first.
            bundle.addDefine("D1", "t", "d1.program", bytes("again"));
            fail("a second file at a written path is refused");
        } catch (ZipException expected) {
        }
        assertNull("the four-argument form clears optional", manifest().getDefine().get(0).isOptional());
        // Every written file remains in order, including those whose define was replaced or
        // deleted; the empty file appears as "d2b.program=".
        assertEquals("deleteDefine leaves the file",
                Arrays.asList("d1.program=one", "d2.program=two", "d2b.program=", "d1b.program=new"), entries());
    }

    @Test
    public void entryLookupByElementType() {
        bundle.addImport("I", "t");
        bundle.addExport("E", "t");
        assertTrue(bundle.manifestEntryExist(Bundle.MANIFEST_IMPORT, "I", "t"));
        assertTrue(bundle.manifestEntryExist(Bundle.MANIFEST_EXPORT, "E", "t"));
        assertFalse(bundle.manifestEntryExist(Bundle.MANIFEST_DEFINE, "I", "t"));
        assertFalse(bundle.manifestEntryExist(Bundle.MANIFEST_IMPORT, "I", "u"));
        // An element type of 0 matches none of the constants and finds nothing.
        assertFalse(bundle.manifestEntryExist(0, "I", "t"));
    }

    @Test
    public void archiveFileCopiesBytes() throws Exception {
        bundle.addArchiveFile("lib/a.txt", bytes("abc"));
        assertEquals(Arrays.asList("lib/a.txt=abc"), entries());
    }

    @Test
    public void writeArchiveAddsManifestEntryAndLeavesStreamOpen() throws Exception {
        bundle.addDefine("D1", "t", "d1.program", bytes("x"));
        // The manifest entry follows the define's file, and jarOut stays usable, so after.txt
        // becomes the third entry.
        bundle.writeArchive();
        bundle.addArchiveFile("after.txt", bytes("y"));
        List<String> entries = entries();
        assertEquals(3, entries.size());
        assertTrue(entries.get(1), entries.get(1).startsWith("META-INF/cics.xml=<?xml"));
        assertTrue(entries.get(1).endsWith("<define path=\"d1.program\" type=\"t\" name=\"D1\"/></manifest>"));
    }

    @Test
    public void writeManifestMarshalsInOrderAndLeavesStreamOpen() throws Exception {
        ByteArrayOutputStream empty = new ByteArrayOutputStream();
        // Even with nothing added, bundleVersion is written as 0.
        bundle.writeManifest(empty);
        assertTrue(empty.toString("UTF-8").endsWith(
                "?><manifest xmlns=\"" + NS + "\" bundleVersion=\"0\"/>"));

        bundle.addDefine("D", "t", "d", bytes(""));
        bundle.addExport("E", "t");
        bundle.addImport("I", "t");
        final boolean[] closed = { false };
        // Records a close() call so the test can check writeManifest leaves the caller's stream
        // open.
        ByteArrayOutputStream out = new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        bundle.writeManifest(out);
        assertFalse(closed[0]);
        // Elements come out as import, export, define regardless of the order they were added.
        assertTrue(out.toString("UTF-8").endsWith("bundleVersion=\"0\"><import type=\"t\" name=\"I\"/>"
                + "<export type=\"t\" name=\"E\"/><define path=\"d\" type=\"t\" name=\"D\"/></manifest>"));
    }

    @Test
    public void manifestReadsBackWithMetaDirectives() throws Exception {
        // The unknown extra element inside meta_directives is kept in the any list as a DOM
        // Element, while timestamp binds to a calendar value whose year is read below.
        Manifest manifest = read("<manifest xmlns=\"" + NS + "\" bundleVersion=\"2\" build=\"b\">"
                + "<meta_directives><timestamp>2010-06-01T12:00:00Z</timestamp><extra>x</extra>"
                + "</meta_directives><import name=\"I\" type=\"t\" optional=\"true\"/></manifest>");
        assertEquals(2, manifest.getBundleVersion());
        assertEquals("b", manifest.getBuild());
        assertEquals(2010, manifest.getMetaDirectives().getTimestamp().getYear());
        assertEquals("extra", ((Element) manifest.getMetaDirectives().getAny().get(0)).getLocalName());
        assertEquals(Boolean.TRUE, manifest.getImport().get(0).isOptional());
    }
}
