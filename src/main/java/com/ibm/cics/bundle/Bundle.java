package com.ibm.cics.bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Objects;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.xml.bind.JAXBException;

/**
 * <li>This is the model for a CICS Bundle.</li>
 * <li>When creating a new bundle, a JarOutputStream must be created and 
 * given in the constructor.</li>
 * <li>Do not call any of the write methods (e.g. writeArchive) unless you
 * actually want to <b>terminate</b> the bundle, since no check is made for
 * missing mandatory fields.</li>
 * <li>TODO -  write methods for each define type in the manifest file?</li>
 * <li>TODO - write methods for formatting the XML document.</li>
 */
public class Bundle {

    /**
     * The notice string is kept in the compiled class as a constant and is not read by any method
     * here.
     */
    static final String copyright_notice = "Licensed Materials - Property of Example Corp. 5655-S97 (c) Copyright Example Corp. 2008, 2010  All Rights Reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp. ";

    private static final String SCCSID = "@(#) ,incgm-20110601-1954 %I% %E% %U%";

    /**
     * Name of the package holding the JAXB generated classes
     */
    final static String packageName = "com.ibm.cics.bundle";

    /**
     * This starts out empty for each Bundle. writeArchive and writeManifest write whatever state
     * it holds when they are called.
     */
    private ManifestImpl manifest;

    /**
     * Every define file goes into this stream as soon as it is added, and writeArchive writes the
     * manifest into it too. Bundle never closes it, so the caller stays its owner.
     */
    private JarOutputStream jarOut;

    /**
     * The constant for the import manifest element
     */
    public static final int MANIFEST_IMPORT = 1;
    /**
     * The constant for the export manifest element
     */
    public static final int MANIFEST_EXPORT = 2;

    /**
     * The constant for the define manifest element
     */
    public static final int MANIFEST_DEFINE = 3;

    private ObjectFactory factory = new ObjectFactory();

    /**
     * Creates an empty bundle model
     * 
     * @param jarOutputStream 
     *          the OutputStream where the final 
     *          bundle archive will go
     */
    public Bundle(JarOutputStream jarOutputStream) {
        manifest = new ManifestImpl();
        // The caller's stream is stored as given, so anything the caller writes to it lands in the
        // same archive.
        this.jarOut = jarOutputStream;
    }

    /**
     * Adds an import entry to the manifest
     * 
     * @param name
     *          of dependency
     * @param type
     *          of dependency
     * @param optional
     *          Whether the dependency is optional
     * @param warn
     *          Warn flag of the dependency;
     *          only applied when optional is true
     */
    public void addImport(String name, String type, boolean optional, boolean warn) {
        // If a similar import exists, its values are overwritten.
        // Otherwise it is created and added to the manifest model.

        Manifest.Import newImport = checkManifestImport(name, type);
        // Entries are matched on the exact name and type pair, so each pair has at most one
        // import. A new entry goes at the end of the list.
        if (newImport == null) {
            newImport = factory.createManifestImport();
            manifest.getImport().add(newImport);
        }
        newImport.setName(name);
        newImport.setType(type);
        newImport.setOptional(optional);
        // Warn is cleared first so that a reused entry that was optional before does not keep an
        // old warn flag. For example, addImport(n, t, true, true) then addImport(n, t, false,
        // true) leaves warn null.
        newImport.setWarn(null); // cleared first
        if (optional) {
            newImport.setWarn(warn); // only set warn flag if optional
        }
    }

    /**
     * Adds an import entry to the manifest
     * 
     * @param name
     *          of dependency
     * @param type
     *          of dependency
     */
    public void addImport(String name, String type) {
        // If a similar import exists, its values are overwritten.
        // Otherwise it is created and added to the manifest model.
        Manifest.Import newImport = checkManifestImport(name, type);
        if (newImport == null) {
            newImport = factory.createManifestImport();
            manifest.getImport().add(newImport);
        }
        newImport.setName(name);
        newImport.setType(type);
        // Null attributes are left out when JAXB marshals the element, so a reused entry loses
        // both attributes.
        newImport.setOptional(null); // cleared
        newImport.setWarn(null); // cleared
    }

    /**
     * Adds an import entry to the manifest
     * 
     * @param impElement
     *          the import element contains the dependency
     */
    public void addImport(Manifest.Import impElement) {
        // If a similar import exists, its values are overwritten.
        // Otherwise it is created and added to the manifest model.

        // An unset flag counts as false.
        addImport(impElement.getName(), impElement.getType(), Boolean.TRUE
                .equals(impElement.isOptional()), Boolean.TRUE.equals(impElement
                .isWarn()));
    }

    /**
     * Removes the import entry from the manifest if it exists
     * 
     * @param name
     *          of the entry to be removed
     * @param type
     *          of the entry to be removed
     */
    public void deleteImport(String name, String type) {
        // When there is no match, the lookup returns null and remove(null) removes nothing,
        // because this class never adds a null entry.
        manifest.getImport().remove(checkManifestImport(name, type));
    }

    /**
     * Adds an export entry to the manifest
     * 
     * @param name
     *          of dependency
     * @param type
     *          of dependency
     */
    public void addExport(String name, String type) {
        // If a similar export exists, it is reused.
        // Otherwise it is created and added to the manifest model.

        Manifest.Export newExport = checkManifestExport(name, type);
        // There are no other attributes to reset, so a matching export is left exactly as it was.
        if (newExport == null) {
            newExport = factory.createManifestExport();
            manifest.getExport().add(newExport);
        }
        newExport.setName(name);
        newExport.setType(type);
    }

    /**
     * Add an export entry to the manifest
     * 
     * @param expElement 
     *          Contains the dependency
     */
    public void addExport(Manifest.Export expElement) {
        // If a similar export exists, it is reused

        addExport(expElement.getName(), expElement.getType());
    }

    /**
     * Removes the export entry from the manifest if it exists
     * 
     * @param name
     *          of dependency
     * @param type
     *          of dependency
     */
    public void deleteExport(String name, String type) {
        manifest.getExport().remove(checkManifestExport(name, type));
    }

    /**
     * Adds a new define entry to the manifest as well as the corresponding
     * file to the JarOutputStream
     * 
     * @param name
     *          of dependency
     * @param type
     *          of dependency
     * @param path
     *          containing the definitions
     * @param inputStream
     *          
     * @param optional
     *          
     * @param warn
     *          
     * @throws IOException
     */
    public void addDefine(String name, String type, String path,
            InputStream inputStream, boolean optional, boolean warn)
            throws IOException {
        // If a similar define exists, its values are overwritten.
        // Otherwise it is created and added to the manifest model.
        // In both cases the file is added to the archive.

        Manifest.Define newDefine = checkManifestDefine(name, type);
        if (newDefine == null) {
            newDefine = factory.createManifestDefine();
            manifest.getDefine().add(newDefine);
        }
        newDefine.setName(name);
        newDefine.setType(type);
        newDefine.setPath(path);
        newDefine.setOptional(optional);
        // The same reset rule applies as for imports: warn stays null unless optional is true.
        newDefine.setWarn(null); // cleared first
        if (optional) {
            newDefine.setWarn(warn); // only set warn if optional
        }
        // The manifest entry has already been changed before the file is written. If this path was
        // already written to the archive, putNextEntry throws a ZipException and the model keeps
        // the new values.
        addArchiveFile(path, inputStream);
    }

    /**
     * Adds a new define entry to the manifest as well as the corresponding
     * file to the JarOutputStream
     * 
     * @param defElement
     *          the define element
     * @param inputStream
     *          InputStream to the defining file
     * @throws IOException
     */
    public void addDefine(Manifest.Define defElement, InputStream inputStream)
            throws IOException {
        // If a similar define exists, it is removed from the manifest model
	    // so the new descriptor replaces the old one.

        deleteDefine(defElement.getName(), defElement.getType());
        // The caller's own object is stored, not a copy, so later changes to it show up in the
        // manifest. It goes at the end of the list, after deleteDefine has removed any entry with
        // the same name and type.
        manifest.getDefine().add(defElement);
        // The archive entry name comes from the element's path, which must already be set.
        addArchiveFile(defElement.getPath(), inputStream);
    }

    /**
     * Adds a new define entry to the bundle model as well as the corresponding
     * file to the JarOutputStream
     * 
     * @param name
     *          of the new entry
     * @param type
     *          of the new entry
     * @param path
     *          where define file will go
     * @param inputStream
     *          InputStream to a file which will be included in the bundle
     * @throws IOException
     */
    public void addDefine(String name, String type, String path,
            InputStream inputStream) throws IOException {
        // If a similar define exists, its values are overwritten.
	    // Otherwise it is created and added to the manifest model.
	    // In both cases the file is added to the archive.

        Manifest.Define newDefine = checkManifestDefine(name, type);
        if (newDefine == null) {
            newDefine = factory.createManifestDefine();
            manifest.getDefine().add(newDefine);
        }
        newDefine.setName(name);
        newDefine.setType(type);
        newDefine.setPath(path);
        newDefine.setOptional(null); // cleared
        newDefine.setWarn(null); // cleared
        // Same rule as the overload with flags: the file is always written, even when an existing
        // entry was reused.
        addArchiveFile(path, inputStream);
    }

    /**
     * Deletes the define entry from the manifest model if it exists.
     * 
     * @param name
     *          of the entry to be deleted
     * @param type
     *          of the entry to be deleted
     */
    public void deleteDefine(String name, String type) {
        /*
         * Note: this only removes the entry from the manifest model;
         * a file already written to the archive stays there.
         */
        manifest.getDefine().remove(checkManifestDefine(name, type));
    }

    /**
     * Checks whether a manifest element exists
     * 
     * @param elementType
     * @param name
     * @param type
     * @return true if such manifest element exists, false otherwise
     */
    public boolean manifestEntryExist(int elementType, String name, String type) {

        // Only the MANIFEST_* constants are recognised. Any other value gives false rather than an
        // error.
        switch (elementType) {
            case MANIFEST_IMPORT:
                return (checkManifestImport(name, type) != null);

            case MANIFEST_EXPORT:
                return (checkManifestExport(name, type) != null);

            case MANIFEST_DEFINE:
                return (checkManifestDefine(name, type) != null);

            default:
                return false;
        }
    }

    /**
     * returns the Import element from the model if it exists or
     * null otherwise
     * 
     * @param name
     * @param type
     * @return Manifest.Import
     */
    private Manifest.Import checkManifestImport(String name, String type) {
        Manifest.Import impElement;
        Iterator<Manifest.Import> iter = manifest.getImport().iterator();
        while (iter.hasNext()) {
            impElement = iter.next();
            // Objects.equals lets a null name or type match only a null, and the comparison is
            // case-sensitive. The first match in list order is returned.
            if (Objects.equals(impElement.getName(), name) && Objects.equals(impElement.getType(), type)) {
                return impElement;
            }
        }
        return null;
    }
    
    /**
     * returns the Export element if it exists or null otherwise
     * @param name
     * @param type
     * @return Manifest.Export
     */
    private Manifest.Export checkManifestExport(String name, String type) {
        Manifest.Export expElement;
        Iterator<Manifest.Export> iter = manifest.getExport().iterator();
        while (iter.hasNext()) {
            expElement = iter.next();
            if (Objects.equals(expElement.getName(), name) && Objects.equals(expElement.getType(), type)) {
                return expElement;
            }
        }
        return null;
    }

    /**
     * returns the Define element if it exists from the model or null otherwise
     * @param name
     * @param type
     * @return Manifest.Define
     */
    private Manifest.Define checkManifestDefine(String name, String type) {
        Manifest.Define defElement;
        Iterator<Manifest.Define> iter = manifest.getDefine().iterator();
        while (iter.hasNext()) {
            defElement = iter.next();
            if (Objects.equals(defElement.getName(), name) && Objects.equals(defElement.getType(), type)) {
                return defElement;
            }
        }
        return null;
    }

    /**
     * Adds a new file to the JarOutputStream
     * 
     * @param path
     *          inside the archive
     * @param inputStream
     *          bytes to be put in the file
     * @throws IOException
     *          when the underlying output stream fails
     */
    public void addArchiveFile(String path, InputStream inputStream)
            throws IOException {
        // The entry is opened, filled and closed in that order, so the next addArchiveFile or the
        // manifest write starts a fresh entry.
        this.jarOut.putNextEntry(new ZipEntry(path));
        // The input stream is read to its end but not closed, so the caller still owns it.
        writeFile(inputStream, this.jarOut);
        this.jarOut.closeEntry();
    }

    /**
     * Copies the bytes from the source to the sink
     * 
     * @param in
     *          source
     * @param out
     *          sink
     * @throws IOException
     *          when the underlying output stream fails
     */
     private static void writeFile(InputStream in, OutputStream out)
            throws IOException {
        int c;
        // This copies one byte per read call until read returns -1. An empty stream gives an empty
        // entry.
        while ((c = in.read()) != -1) {
            out.write(c);
        }
    }

    /**
     * Writes the manifest file into the archive output stream.
     * 
     * @throws JAXBException
     * @throws IOException
     */
    public void writeArchive() throws JAXBException, IOException {
        // The archive stream is passed on as it is. Whatever defines are in the model at this
        // point are what the written manifest lists.
        ManifestImpl.writeManifest(manifest, jarOut);
    }

    /**
     * Marshalls the manifest XML document to the output stream
     * 
     * @param manifestOutStream
     *          the output stream where the document will be marshalled
     * @throws JAXBException
     * @throws IOException
     */
    public void writeManifest(OutputStream manifestOutStream)
            throws JAXBException, IOException {
        // This only writes to the given stream. The archive stream is not touched.
        ManifestImpl.marshallManifest(manifest, manifestOutStream);
    }

}
