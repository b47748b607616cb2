// Stand-in for the Eclipse JET runtime, which no registry serves: creates the tags that the
// templates use.
package org.eclipse.jet.taglib;

import java.util.Set;

public class TagFactory {

    /**
     * Real JET tag libraries define more tags than these.
     */
    private static final Set<String> CONTROL_TAGS = Set.of("setVariable", "if", "iterate", "get", "include", "dump");

    public RuntimeTagElement createRuntimeTag(String namespace, String name, String qualifiedName, TagInfo tagInfo) {
        if ("org.eclipse.jet.controlTags".equals(namespace) && CONTROL_TAGS.contains(name)
                || "org.eclipse.jet.workspaceTags".equals(namespace) && "file".equals(name)) {
            return new StandardTag(name);
        }
        throw new IllegalArgumentException("Unknown tag " + qualifiedName + " in " + namespace);
    }

}
