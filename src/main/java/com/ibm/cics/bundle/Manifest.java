package com.ibm.cics.bundle;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * This publicly exposes the manifest model for users to edit and populate.
 * This class has public setter and getter methods only.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "metaDirectives", "_import", "export",
        "define" })
@XmlRootElement(name = "manifest")
public class Manifest {

	static final String copyright_notice = "Licensed Materials - Property of Example Corp. 5655-S97 (c) Copyright Example Corp. 2008, 2010  All Rights Reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp. ";

	private static final String SCCSID = "@(#) ,incgm-20110601-1954 %I% %E% %U%";

    // Access is by field, and the propOrder on the class lists Java field names. Renaming a field
    // therefore means changing propOrder too. Elements are written in the order meta_directives,
    // import, export, define.
    @XmlElement(name = "meta_directives")
    protected MetaDirectives metaDirectives;

    // The field is named _import because import is a Java keyword. The XML element name is set
    // here instead.
    @XmlElement(name = "import")
    protected List<Import> _import;

    // With no @XmlElement, the element name is taken from the field name, so this is written as
    // "export".
    protected List<Export> export;

    // The element name defaults to the field name "define".
    protected List<Define> define;

    // This is an optional attribute. A null value means it is not written.
    @XmlAttribute
    protected String build;

    // An Integer rather than an int, so that the attribute can be absent. Null means it is not
    // written.
    @XmlAttribute
    protected Integer bundleRelease;
    
    // This is a primitive and marked required, so it is always written. It is 0 unless it is set.
    @XmlAttribute(required = true)
    protected int bundleVersion;

    /**
     * Gets the value of the metaDirectives property.
     * 
     * @return possible object is {@link MetaDirectives }
     * 
     */
    public MetaDirectives getMetaDirectives() {
        return metaDirectives;
    }

    /**
     * Sets the value of the metaDirectives property.
     * 
     * @param value
     *            allowed object is {@link MetaDirectives }
     * 
     */
    public void setMetaDirectives(MetaDirectives value) {
        this.metaDirectives = value;
    }

    /**
     * Gets the value of the import property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object.
     * 
     * For example, to add a new item, do as follows:
     * <pre>
     *     getImport().add(newItem);
     * </pre>
     * 
     * @return list of Import elements
     */
    public List<Import> getImport() {
        // The list is created on first use, so this getter never returns null. A null field and an
        // empty list both produce no import elements.
        if (_import == null) {
            _import = new ArrayList<Import>();
        }
        return this._import;
    }

    /**
     * Gets the value of the export property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object.
     * 
     * For example, to add a new item, do as follows:
     * <pre>
     *     getExport().add(newItem);
     * </pre>
     * 
     * @return list of Export elements
     */
    public List<Export> getExport() {
        // This is created lazily like the import list, and the same live list is returned every
        // time.
        if (export == null) {
            export = new ArrayList<Export>();
       }
        return this.export;
    }

    /**
     * Gets the value of the define property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object.
     * 
     * For example, to add a new item, do as follows:
     * <pre>
     *     getDefine().add(newItem);
     * </pre>
     * 
     * @return list of Define elements
     */
    public List<Define> getDefine() {
        // This is created lazily like the import list. Bundle adds, reuses and removes defines
        // through this list.
        if (define == null) {
            define = new ArrayList<Define>();
        }
        return this.define;
    }

    /**
     * Gets the value of the bundleVersion property.
     * 
     * @return possible object is {@link int }
     * 
     */
    public int getBundleVersion() {
        return bundleVersion;
    }

    /**
     * Sets the value of the bundleVersion property.
     * 
     * @param value
     *            allowed object is {@link int }
     * 
     */
    public void setBundleVersion(int value) {
        this.bundleVersion = value;
    }

    /**
     * Gets the value of the bundleRelease property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getBundleRelease() {
        return bundleRelease;
    }

    /**
     * Sets the value of the bundleRelease property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setBundleRelease(Integer value) {
        this.bundleRelease = value;
    }

    /**
     * Gets the value of the build property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBuild() {
        return build;
    }

    /**
     * Sets the value of the build property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBuild(String value) {
        this.build = value;
    }

    /**
     * <p>
     * Class for "define" elements.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Define {

    	static final String copyright_notice = "Licensed Materials - Property of Example Corp. 5655-S97 (c) Copyright Example Corp. 2008, 2010  All Rights Reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp. ";

    	private static final String SCCSID = "@(#) ,incgm-20110601-1954 %I% %E% %U%";

        /**
         * Warn and optional are Boolean so that either can be absent from the XML. Bundle leaves
         * warn null unless optional is true.
         */
        @XmlAttribute
        protected Boolean warn;

        @XmlAttribute
        protected Boolean optional;

        /**
         * The path is required. Bundle uses it as the archive entry name for the define's file.
         */
        @XmlAttribute(required = true)
        protected String path;

        @XmlAttribute(required = true)
        protected String type;

        /**
         * Within a Bundle, name and type together identify one define.
         */
        @XmlAttribute(required = true)
        protected String name;

        /**
         * Gets the value of the name property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getName() {
            return name;
        }

        /**
         * Sets the value of the name property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setName(String value) {
            this.name = value;
        }

        /**
         * Gets the value of the type property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getType() {
            return type;
        }

        /**
         * Sets the value of the type property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setType(String value) {
            this.type = value;
        }

        /**
         * Gets the value of the path property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPath() {
            return path;
        }

        /**
         * Sets the value of the path property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPath(String value) {
            this.path = value;
        }

        /**
         * Gets the value of the optional property.
         * 
         * @return possible object is {@link Boolean }
         * 
         */
        public Boolean isOptional() {
            // This returns null when the attribute is absent, so unboxing the result needs a null
            // check first.
            return optional;
        }

        /**
         * Sets the value of the optional property.
         * 
         * @param value
         *            allowed object is {@link Boolean }
         * 
         */
        public void setOptional(Boolean value) {
            this.optional = value;
        }

        /**
         * Gets the value of the warn property.
         * 
         * @return possible object is {@link Boolean }
         * 
         */
        public Boolean isWarn() {
            // This is null when the attribute is absent, which is always the case when optional is
            // not true and the entry was set through Bundle.
            return warn;
        }

        /**
         * Sets the value of the warn property.
         * 
         * @param value
         *            allowed object is {@link Boolean }
         * 
         */
        public void setWarn(Boolean value) {
            this.warn = value;
        }

    }

    /**
     * <p>
     * Class for "export" elements.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Export {

    	static final String copyright_notice = "Licensed Materials - Property of Example Corp. 5655-S97 (c) Copyright Example Corp. 2008, 2010  All Rights Reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp. ";

    	private static final String SCCSID = "@(#) ,incgm-20110601-1954 %I% %E% %U%";

        /**
         * Both attributes are required. Within a Bundle, name and type together identify one
         * export.
         */
        @XmlAttribute(required = true)
        protected String type;

        @XmlAttribute(required = true)
        protected String name;

        /**
         * Gets the value of the name property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getName() {
            return name;
        }

        /**
         * Sets the value of the name property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setName(String value) {
            this.name = value;
        }

        /**
         * Gets the value of the type property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getType() {
            return type;
        }

        /**
         * Sets the value of the type property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setType(String value) {
            this.type = value;
        }

    }

    /**
     * <p>
     * Class for "import" elements.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Import {

	    static final String copyright_notice = "Licensed Materials - Property of Example Corp. 5655-S97 (c) Copyright Example Corp. 2008, 2010  All Rights Reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp. ";

	    private static final String SCCSID = "@(#) ,incgm-20110601-1954 %I% %E% %U%";

        /**
         * Warn and optional are Boolean so that either can be absent from the XML. Bundle leaves
         * warn null unless optional is true.
         */
        @XmlAttribute
        protected Boolean warn;

        @XmlAttribute
        protected Boolean optional;

        @XmlAttribute(required = true)
        protected String type;

        /**
         * Within a Bundle, name and type together identify one import.
         */
        @XmlAttribute(required = true)
        protected String name;

        /**
         * Gets the value of the name property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getName() {
            return name;
        }

        /**
         * Sets the value of the name property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setName(String value) {
            this.name = value;
        }

        /**
         * Gets the value of the type property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getType() {
            return type;
        }

        /**
         * Sets the value of the type property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setType(String value) {
            this.type = value;
        }

        /**
         * Gets the value of the optional property.
         * 
         * @return possible object is {@link Boolean }
         * 
         */
        public Boolean isOptional() {
            // This returns null when the attribute is absent, so unboxing the result needs a null
            // check first.
            return optional;
        }

        /**
         * Sets the value of the optional property.
         * 
         * @param value
         *            allowed object is {@link Boolean }
         * 
         */
        public void setOptional(Boolean value) {
            this.optional = value;
        }

        /**
         * Gets the value of the warn property.
         * 
         * @return possible object is {@link Boolean }
         * 
         */
        public Boolean isWarn() {
            return warn;
        }

        /**
         * Sets the value of the warn property.
         * 
         * @param value
         *            allowed object is {@link Boolean }
         * 
         */
        public void setWarn(Boolean value) {
            this.warn = value;
        }

    }

    /**
     * <p>
     * Class for "meta_directives" elements.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "timestamp", "any" })
    public static class MetaDirectives {

	    static final String copyright_notice = "Licensed Materials - Property of Example Corp. 5655-S97 (c) Copyright Example Corp. 2008, 2010  All Rights Reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp. ";

	    private static final String SCCSID = "@(#) ,incgm-20110601-1954 %I% %E% %U%";

        // The timestamp element is required and comes before any other content, as propOrder sets.
        @XmlElement(required = true)
        protected XMLGregorianCalendar timestamp;

        // With lax set, elements of known JAXB classes are unmarshalled into those objects, and
        // any other element is kept as a DOM Element.
        @XmlAnyElement(lax = true)
        protected List<Object> any;

        /**
         * Gets the value of the timestamp property.
         * 
         * @return possible object is {@link XMLGregorianCalendar }
         * 
         */
        public XMLGregorianCalendar getTimestamp() {
            return timestamp;
        }

        /**
         * Sets the value of the timestamp property.
         * 
         * @param value
         *            allowed object is {@link XMLGregorianCalendar }
         * 
         */
        public void setTimestamp(XMLGregorianCalendar value) {
            this.timestamp = value;
        }

        /**
         * Gets the value of the any list.
         * 
         * @return a live (i.e. not a snapshot) list of JAXB objects or DOM elements.
         */
        public List<Object> getAny() {
            // The list is created on first use, so the returned list is never null and can be
            // edited in place.
            if (any == null) {
                any = new ArrayList<Object>();
            }
            return this.any;
        }

    }
}
