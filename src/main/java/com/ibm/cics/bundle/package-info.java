/**
 * The manifest model of a CICS bundle. Every element of the manifest is qualified by the bundle
 * namespace.
 */
@XmlSchema(namespace = "http://www.ibm.com/xmlns/prod/cics/bundle", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ibm.cics.bundle;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
