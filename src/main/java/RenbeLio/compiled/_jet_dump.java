/*
 * Writes an XML declaration and a line break, then runs a single c:dump control tag over the model
 * and ends with another line break. The tag has no body, so it is created from the shared TagInfo,
 * started with the context and writer, and ended at once. Whatever it prints goes straight into
 * out, between the two fixed pieces of text.
 */
package RenbeLio.compiled;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

/**
 * Writes the model itself: an XML declaration, then the root element with everything under it,
 * indented.
 */
public class _jet_dump implements JET2Template {
    

    private static final String CONTROL_NS = "org.eclipse.jet.controlTags"; //$NON-NLS-1$

    private static final String NL = System.getProperty("line.separator");

    private static final TagInfo _td_c_dump_1 =     new TagInfo(
        "c:dump", //$NON-NLS-1$
        2,
        1,
        new String[] { 
            "select", //$NON-NLS-1$
            "format"  //$NON-NLS-1$
        },
        new String[] { 
            "/*", //$NON-NLS-1$
            "true"  //$NON-NLS-1$
        }
    );

    public void generate(final JET2Context context, final JET2Writer __out) 
    {
        JET2Writer out = __out;

        out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"); //$NON-NLS-1$
        out.write(NL);
        RuntimeTagElement c_dump_1 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "dump", "c:dump", _td_c_dump_1); //$NON-NLS-1$ //$NON-NLS-2$
        c_dump_1.setRuntimeParent(null);
        c_dump_1.setTagInfo(_td_c_dump_1);
        c_dump_1.doStart(context, out);
        c_dump_1.doEnd();
        out.write(NL);
    }

}
