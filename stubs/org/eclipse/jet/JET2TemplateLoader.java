// Stand-in for the Eclipse JET runtime, which no registry serves: gives the template of a path.
package org.eclipse.jet;

public interface JET2TemplateLoader {

    JET2Template getTemplate(String templatePath);

}
