package com.ibm.cics.bundle;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The JAXB registry of this package. A JAXBContext made from the package name learns the manifest
 * classes from here.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Creates an empty manifest
     * 
     * @return Manifest
     */
    public Manifest createManifest() {
        return new Manifest();
    }

    /**
     * Creates an empty import element
     * 
     * @return Manifest.Import
     */
    public Manifest.Import createManifestImport() {
        return new Manifest.Import();
    }

    /**
     * Creates an empty export element
     * 
     * @return Manifest.Export
     */
    public Manifest.Export createManifestExport() {
        return new Manifest.Export();
    }

    /**
     * Creates an empty define element
     * 
     * @return Manifest.Define
     */
    public Manifest.Define createManifestDefine() {
        return new Manifest.Define();
    }

}
