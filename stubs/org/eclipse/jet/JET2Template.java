// Stand-in for the Eclipse JET runtime, which no registry serves: a compiled template.
package org.eclipse.jet;

public interface JET2Template {

    void generate(JET2Context context, JET2Writer out);

}
