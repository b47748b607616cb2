/*
 * Writes the SQL column type for the attribute bound to the variable atributos, which the caller
 * passes in: char(20) for String, int for Integer, double for Double and date for Date. Each of
 * the four c:if tags is tested on its own rather than as part of an else chain. A type outside
 * these four writes nothing. The output has no surrounding spaces or line breaks, so the caller
 * can place it straight after a column name.
 */
package RenbeLio.compiled;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class _jet_comprobarTipos implements JET2Template {
    

    private static final String CONTROL_NS = "org.eclipse.jet.controlTags"; //$NON-NLS-1$

    /**
     * Each TagInfo holds the tag name, its line and column in the template source, and parallel
     * arrays of attribute names and values. The test is an XPath filter that holds when atributos
     * has a tipo attribute equal to the literal, compared as a string.
     */
    private static final TagInfo _td_c_if_1 =     new TagInfo(
        "c:if", //$NON-NLS-1$
        1,
        1,
        new String[] { 
            "test"  //$NON-NLS-1$
        },
        new String[] { 
            "$atributos[@tipo='String']"  //$NON-NLS-1$
        }
    );

    private static final TagInfo _td_c_if_2 =     new TagInfo(
        "c:if", //$NON-NLS-1$
        1,
        56,
        new String[] { 
            "test"  //$NON-NLS-1$
        },
        new String[] { 
            "$atributos[@tipo='Integer']"  //$NON-NLS-1$
        }
    );

    private static final TagInfo _td_c_if_3 =     new TagInfo(
        "c:if", //$NON-NLS-1$
        1,
        107,
        new String[] { 
            "test"  //$NON-NLS-1$
        },
        new String[] { 
            "$atributos[@tipo='Double']"  //$NON-NLS-1$
        }
    );

    private static final TagInfo _td_c_if_4 =     new TagInfo(
        "c:if", //$NON-NLS-1$
        1,
        160,
        new String[] { 
            "test"  //$NON-NLS-1$
        },
        new String[] { 
            "$atributos[@tipo='Date']"  //$NON-NLS-1$
        }
    );

    public void generate(final JET2Context context, final JET2Writer __out) 
    {
        JET2Writer out = __out;

        // The runtime parent is null because all four tests sit at the top level. The loop writes
        // the body only while okToProcessBody reports that the test held, and doEnd must follow to
        // close the tag.
        RuntimeTagElement c_if_1 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", _td_c_if_1); //$NON-NLS-1$ //$NON-NLS-2$
        c_if_1.setRuntimeParent(null);
        c_if_1.setTagInfo(_td_c_if_1);
        c_if_1.doStart(context, out);
        while (c_if_1.okToProcessBody()) {
            out.write("char(20)"); //$NON-NLS-1$
            c_if_1.handleBodyContent(out);
        }
        c_if_1.doEnd();


        RuntimeTagElement c_if_2 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", _td_c_if_2); //$NON-NLS-1$ //$NON-NLS-2$
        c_if_2.setRuntimeParent(null);
        c_if_2.setTagInfo(_td_c_if_2);
        c_if_2.doStart(context, out);
        while (c_if_2.okToProcessBody()) {
            out.write("int"); //$NON-NLS-1$
            c_if_2.handleBodyContent(out);
        }
        c_if_2.doEnd();


        RuntimeTagElement c_if_3 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", _td_c_if_3); //$NON-NLS-1$ //$NON-NLS-2$
        c_if_3.setRuntimeParent(null);
        c_if_3.setTagInfo(_td_c_if_3);
        c_if_3.doStart(context, out);
        while (c_if_3.okToProcessBody()) {
            out.write("double"); //$NON-NLS-1$
            c_if_3.handleBodyContent(out);
        }
        c_if_3.doEnd();


        RuntimeTagElement c_if_4 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", _td_c_if_4); //$NON-NLS-1$ //$NON-NLS-2$
        c_if_4.setRuntimeParent(null);
        c_if_4.setTagInfo(_td_c_if_4);
        c_if_4.doStart(context, out);
        while (c_if_4.okToProcessBody()) {
            out.write("date"); //$NON-NLS-1$
            c_if_4.handleBodyContent(out);
        }
        c_if_4.doEnd();

    }

}
