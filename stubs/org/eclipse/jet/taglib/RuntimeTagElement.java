// Stand-in for the Eclipse JET runtime, which no registry serves: a tag as a compiled template
// drives it.
package org.eclipse.jet.taglib;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;

public interface RuntimeTagElement {

    void setRuntimeParent(RuntimeTagElement parent);

    void setTagInfo(TagInfo tagInfo);

    void doStart(JET2Context context, JET2Writer out);

    boolean okToProcessBody();

    void handleBodyContent(JET2Writer out);

    void doEnd();

}
