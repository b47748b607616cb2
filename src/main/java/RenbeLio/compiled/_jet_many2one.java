package RenbeLio.compiled;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

/**
 * Adds a foreign key to the origin table that points at the destination table's primary key
 * column, using the relation bound to relaciones by the caller.
 */
public class _jet_many2one implements JET2Template {
    

    private static final String CONTROL_NS = "org.eclipse.jet.controlTags"; //$NON-NLS-1$

    private static final String NL = System.getProperty("line.separator");

    /**
     * pk holds every keyed attribute of the destination; with several, the gets below write only
     * the first name in document order.
     */
    private static final TagInfo _td_c_setVariable_1 =     new TagInfo(
        "c:setVariable", //$NON-NLS-1$
        1,
        1,
        new String[] { 
            "select", //$NON-NLS-1$
            "var"  //$NON-NLS-1$
        },
        new String[] { 
            "$relaciones/entidadDestino/atributos[@clavePrimaria = 'true']", //$NON-NLS-1$
            "pk" //$NON-NLS-1$
        }
    );

    private static final TagInfo _td_c_get_1 =     new TagInfo(
        "c:get", //$NON-NLS-1$
        2,
        13,
        new String[] { 
            "select"  //$NON-NLS-1$
        },
        new String[] { 
            "$relaciones/entidadOrigen/@nombre"  //$NON-NLS-1$
        }
    );

    /**
     * The column in the origin table is assumed to share its name with the destination's primary
     * key, so the same pk name is written on both sides of REFERENCES.
     */
    private static final TagInfo _td_c_get_2 =     new TagInfo(
        "c:get", //$NON-NLS-1$
        3,
        18,
        new String[] { 
            "select"  //$NON-NLS-1$
        },
        new String[] { 
            "$pk/@nombre"  //$NON-NLS-1$
        }
    );

    private static final TagInfo _td_c_get_3 =     new TagInfo(
        "c:get", //$NON-NLS-1$
        3,
        60,
        new String[] { 
            "select"  //$NON-NLS-1$
        },
        new String[] { 
            "$relaciones/entidadDestino/@nombre"  //$NON-NLS-1$
        }
    );

    private static final TagInfo _td_c_get_4 =     new TagInfo(
        "c:get", //$NON-NLS-1$
        3,
        112,
        new String[] { 
            "select"  //$NON-NLS-1$
        },
        new String[] { 
            "$pk/@nombre"  //$NON-NLS-1$
        }
    );

    /**
     * Worked output for origin Pedido and destination Cliente with key id: ALTER TABLE Pedido, a
     * line break, then ADD FOREIGN KEY (id) REFERENCES Cliente(id);
     */
    public void generate(final JET2Context context, final JET2Writer __out) 
    {
        JET2Writer out = __out;

        // Runs first because the gets for the foreign key column and the referenced column read
        // pk.
        RuntimeTagElement c_setVariable_1 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "setVariable", "c:setVariable", _td_c_setVariable_1); //$NON-NLS-1$ //$NON-NLS-2$
        c_setVariable_1.setRuntimeParent(null);
        c_setVariable_1.setTagInfo(_td_c_setVariable_1);
        c_setVariable_1.doStart(context, out);
        c_setVariable_1.doEnd();
        // The key is added to the origin table, so each origin row points at one destination row.
        // The origin table needs a column with the key's name, as Pedido has id in the test. The
        // CREATE TABLE statements must come earlier in the script, as they do in the first test's
        // output.
        out.write("ALTER TABLE ");
        RuntimeTagElement c_get_1 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", _td_c_get_1); //$NON-NLS-1$ //$NON-NLS-2$
        c_get_1.setRuntimeParent(null);
        c_get_1.setTagInfo(_td_c_get_1);
        c_get_1.doStart(context, out);
        c_get_1.doEnd();
        out.write(NL);
        out.write("ADD FOREIGN KEY (");
        RuntimeTagElement c_get_2 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", _td_c_get_2); //$NON-NLS-1$ //$NON-NLS-2$
        c_get_2.setRuntimeParent(null);
        c_get_2.setTagInfo(_td_c_get_2);
        c_get_2.doStart(context, out);
        c_get_2.doEnd();
        out.write(") REFERENCES ");
        RuntimeTagElement c_get_3 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", _td_c_get_3); //$NON-NLS-1$ //$NON-NLS-2$
        c_get_3.setRuntimeParent(null);
        c_get_3.setTagInfo(_td_c_get_3);
        c_get_3.doStart(context, out);
        c_get_3.doEnd();
        out.write("(");
        RuntimeTagElement c_get_4 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", _td_c_get_4); //$NON-NLS-1$ //$NON-NLS-2$
        c_get_4.setRuntimeParent(null);
        c_get_4.setTagInfo(_td_c_get_4);
        c_get_4.doStart(context, out);
        c_get_4.doEnd();
        // No line separator follows the statement; the including template writes one after each
        // relation.
        out.write(");");
    }

}
