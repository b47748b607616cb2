// Stand-in for the Eclipse JET runtime, which no registry serves: a loader that hands the paths
// it does not know to a delegate.
package org.eclipse.jet;

public interface JET2TemplateLoaderExtension {

    JET2TemplateLoader getDelegateLoader();

    void setDelegateLoader(JET2TemplateLoader loader);

}
