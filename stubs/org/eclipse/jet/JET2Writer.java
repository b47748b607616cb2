// Stand-in for the Eclipse JET runtime, which no registry serves: collects a template's output.
package org.eclipse.jet;

public class JET2Writer {

    private final StringBuilder content = new StringBuilder();

    public void write(String text) {
        content.append(text);
    }

    @Override
    public String toString() {
        return content.toString();
    }

}
