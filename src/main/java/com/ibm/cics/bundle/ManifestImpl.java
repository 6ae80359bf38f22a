package com.ibm.cics.bundle;

import java.io.IOException;
import java.io.OutputStream;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * The manifest a Bundle builds. It starts out empty, and is marshalled as the Manifest it extends.
 */
class ManifestImpl extends Manifest {

    /**
     * Name of the manifest entry inside a bundle archive
     */
    static final String MANIFEST_ENTRY = "META-INF/cics.xml";

    /**
     * Writes the manifest into the archive as a new entry. The archive stream stays open, so the
     * caller stays its owner.
     * 
     * @param manifest
     *          the manifest to be written
     * @param jarOut
     *          the archive where the manifest entry will go
     * @throws JAXBException
     * @throws IOException
     */
    static void writeManifest(Manifest manifest, JarOutputStream jarOut)
            throws JAXBException, IOException {
        jarOut.putNextEntry(new ZipEntry(MANIFEST_ENTRY));
        marshallManifest(manifest, jarOut);
        jarOut.closeEntry();
    }

    /**
     * Marshalls the manifest XML document to the output stream, which stays open.
     * 
     * @param manifest
     *          the manifest to be marshalled
     * @param out
     *          the output stream where the document will be marshalled
     * @throws JAXBException
     * @throws IOException
     */
    static void marshallManifest(Manifest manifest, OutputStream out)
            throws JAXBException, IOException {
        JAXBContext.newInstance(Bundle.packageName).createMarshaller().marshal(manifest, out);
    }

}
