/*
 * Generates SQL table and foreign key statements from a data model. A first c:iterate walks every
 * /ModeloDatos/Entidad as tabla and writes a CREATE TABLE block. Its columns come from a nested
 * iterate over the table's atributos; each column is typed by including the comprobarTipos
 * template and marked primary key when flagged. A second iterate then walks every
 * /ModeloDatos/Relacion as relaciones and includes one of four relation templates chosen by its
 * tipo. Nested tags take their enclosing tag as runtime parent, and includes name the loop
 * variable in passVariables, so the current node reaches the included template.
 */
package RenbeLio.compiled;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class _jet_er2sql implements JET2Template {
    

    private static final String CONTROL_NS = "org.eclipse.jet.controlTags"; //$NON-NLS-1$

    /**
     * This is the platform line separator, so line endings inside each block follow the machine
     * running the generator. The delimiters between entities and between relations are a fixed CR
     * LF instead.
     */
    private static final String NL = System.getProperty("line.separator");

    /**
     * Binds each Entidad under the model root to tabla in turn. The CR LF delimiter goes only
     * between consecutive tables, so none trails the last one.
     */
    private static final TagInfo _td_c_iterate_1 =     new TagInfo(
        "c:iterate", //$NON-NLS-1$
        1,
        1,
        new String[] { 
            "var", //$NON-NLS-1$
            "select", //$NON-NLS-1$
            "delimiter"  //$NON-NLS-1$
        },
        new String[] { 
            "tabla", //$NON-NLS-1$
            "/ModeloDatos/Entidad", //$NON-NLS-1$
        	"\r\n"
        }
    );

    /**
     * Writes the name attribute of the current table straight after CREATE TABLE.
     */
    private static final TagInfo _td_c_get_1 =     new TagInfo(
        "c:get", //$NON-NLS-1$
        3,
        14,
        new String[] { 
            "select"  //$NON-NLS-1$
        },
        new String[] { 
            "$tabla/@nombre"  //$NON-NLS-1$
        }
    );

    /**
     * Iterates the attributes of the current table, binding each to atributos, which the included
     * type template and the primary key test both read; the delimiter puts a comma and a line
     * break between consecutive columns, not after the last one.
     */
    private static final TagInfo _td_c_iterate_2 =     new TagInfo(
        "c:iterate", //$NON-NLS-1$
        5,
        1,
        new String[] { 
            "var", //$NON-NLS-1$
            "select", //$NON-NLS-1$
            "delimiter"  //$NON-NLS-1$
        },
        new String[] { 
            "atributos", //$NON-NLS-1$
             "$tabla/atributos",
            "," + NL
        }
    );

    /**
     * Writes the current attribute's name as the column name.
     */
    private static final TagInfo _td_c_get_2 =     new TagInfo(
        "c:get", //$NON-NLS-1$
        6,
        2,
        new String[] { 
            "select"  //$NON-NLS-1$
        },
        new String[] { 
            "$atributos/@nombre"  //$NON-NLS-1$
        }
    );

    /**
     * Runs the type template with atributos passed through, so its four tests see only the
     * attribute of this iteration. Its output lands between the space after the column name and
     * any primary key suffix.
     */
    private static final TagInfo _td_c_include_1 =     new TagInfo(
        "c:include", //$NON-NLS-1$
        6,
        39,
        new String[] { 
            "template", //$NON-NLS-1$
            "passVariables"  //$NON-NLS-1$
        },
        new String[] { 
            "templates/comprobarTipos.jet", //$NON-NLS-1$
            "atributos" //$NON-NLS-1$
        }
    );

    /**
     * Matches only when clavePrimaria is exactly the string true, so a missing attribute or any
     * other value leaves the column without the suffix.
     */
    private static final TagInfo _td_c_if_1 =     new TagInfo(
        "c:if", //$NON-NLS-1$
        6,
        117,
        new String[] { 
            "test"  //$NON-NLS-1$
        },
        new String[] { 
        	"$atributos[@clavePrimaria = 'true']" //$NON-NLS-1$
        }
    );

    /**
     * Binds each Relacion under the model root to relaciones. As with tables, CR LF separates
     * consecutive relations only.
     */
    private static final TagInfo _td_c_iterate_3 =     new TagInfo(
        "c:iterate", //$NON-NLS-1$
        10,
        1,
        new String[] { 
            "var", //$NON-NLS-1$
            "select", //$NON-NLS-1$
            "delimiter"  //$NON-NLS-1$
        },
        new String[] { 
            "relaciones", //$NON-NLS-1$
            "/ModeloDatos/Relacion", //$NON-NLS-1$
        	"\r\n"
        }
    );

    /**
     * The four relation tests are independent if tags, not a choice between them. A relation whose
     * tipo matches none of them produces only the line breaks the loop writes after each test.
     */
    private static final TagInfo _td_c_if_2 =     new TagInfo(
        "c:if", //$NON-NLS-1$
        12,
        1,
        new String[] { 
            "test"  //$NON-NLS-1$
        },
        new String[] { 
            "$relaciones[@tipo = 'OneToOne']"  //$NON-NLS-1$
        }
    );

    private static final TagInfo _td_c_include_2 =     new TagInfo(
        "c:include", //$NON-NLS-1$
        12,
        46,
        new String[] { 
            "template", //$NON-NLS-1$
            "passVariables"  //$NON-NLS-1$
        },
        new String[] { 
            "templates/one2one.jet", //$NON-NLS-1$
            "relaciones"  //$NON-NLS-1$
        }
    );

    private static final TagInfo _td_c_if_3 =     new TagInfo(
        "c:if", //$NON-NLS-1$
        13,
        1,
        new String[] { 
            "test"  //$NON-NLS-1$
        },
        new String[] { 
            "$relaciones[@tipo = 'OneToMany']"  //$NON-NLS-1$
        }
    );

    private static final TagInfo _td_c_include_3 =     new TagInfo(
        "c:include", //$NON-NLS-1$
        13,
        47,
        new String[] { 
            "template", //$NON-NLS-1$
            "passVariables"  //$NON-NLS-1$
        },
        new String[] { 
            "templates/one2many.jet", //$NON-NLS-1$
            "relaciones"  //$NON-NLS-1$
        }
    );

    private static final TagInfo _td_c_if_4 =     new TagInfo(
        "c:if", //$NON-NLS-1$
        14,
        1,
        new String[] { 
            "test"  //$NON-NLS-1$
        },
        new String[] { 
            "$relaciones[@tipo = 'ManyToOne']"  //$NON-NLS-1$
        }
    );

    private static final TagInfo _td_c_include_4 =     new TagInfo(
        "c:include", //$NON-NLS-1$
        14,
        47,
        new String[] { 
            "template", //$NON-NLS-1$
            "passVariables"  //$NON-NLS-1$
        },
        new String[] { 
            "templates/many2one.jet", //$NON-NLS-1$
            "relaciones"  //$NON-NLS-1$
        }
    );

    private static final TagInfo _td_c_if_5 =     new TagInfo(
        "c:if", //$NON-NLS-1$
        15,
        1,
        new String[] { 
            "test"  //$NON-NLS-1$
        },
        new String[] { 
            "$relaciones[@tipo = 'ManyToMany']"  //$NON-NLS-1$
        }
    );

    private static final TagInfo _td_c_include_5 =     new TagInfo(
        "c:include", //$NON-NLS-1$
        15,
        48,
        new String[] { 
            "template", //$NON-NLS-1$
            "passVariables"  //$NON-NLS-1$
        },
        new String[] { 
            "templates/many2many.jet", //$NON-NLS-1$
            "relaciones"  //$NON-NLS-1$
        }
    );

    public void generate(final JET2Context context, final JET2Writer __out) 
    {
        JET2Writer out = __out;

        // This is a top-level tag, so its runtime parent is null. Tags created inside the loop
        // name it as parent, so they evaluate against the current tabla.
        RuntimeTagElement c_iterate_1 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "iterate", "c:iterate", _td_c_iterate_1); //$NON-NLS-1$ //$NON-NLS-2$
        c_iterate_1.setRuntimeParent(null);
        c_iterate_1.setTagInfo(_td_c_iterate_1);
        // doStart evaluates the select, and if no Entidad exists the body never runs, so nothing
        // is written for tables.
        c_iterate_1.doStart(context, out);
        // Worked output for an entity with attributes id (Integer, key) and nombre (String): the
        // lines CREATE TABLE name, an opening parenthesis, a tab then "id int primary key," and a
        // tab then "nombre char(20)", then a closing ");".
        while (c_iterate_1.okToProcessBody()) {
            out.write("CREATE TABLE ");
            RuntimeTagElement c_get_1 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", _td_c_get_1); //$NON-NLS-1$ //$NON-NLS-2$
            c_get_1.setRuntimeParent(c_iterate_1);
            c_get_1.setTagInfo(_td_c_get_1);
            c_get_1.doStart(context, out);
            c_get_1.doEnd();
            out.write(NL);
            out.write("(");
            out.write(NL);
            // A new inner iterate is created for each table, so the attribute loop starts again
            // from the first attribute of every tabla.
            RuntimeTagElement c_iterate_2 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "iterate", "c:iterate", _td_c_iterate_2); //$NON-NLS-1$ //$NON-NLS-2$
            c_iterate_2.setRuntimeParent(c_iterate_1);
            c_iterate_2.setTagInfo(_td_c_iterate_2);
            c_iterate_2.doStart(context, out);
            while (c_iterate_2.okToProcessBody()) {
            	out.write("\t");
                RuntimeTagElement c_get_2 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", _td_c_get_2); //$NON-NLS-1$ //$NON-NLS-2$
                c_get_2.setRuntimeParent(c_iterate_2);
                c_get_2.setTagInfo(_td_c_get_2);
                c_get_2.doStart(context, out);
                c_get_2.doEnd();
                // A single space separates the column name from the type that the include writes.
                out.write(" ");
                RuntimeTagElement c_include_1 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "include", "c:include", _td_c_include_1); //$NON-NLS-1$ //$NON-NLS-2$
                c_include_1.setRuntimeParent(c_iterate_2);
                c_include_1.setTagInfo(_td_c_include_1);
                c_include_1.doStart(context, out);
                c_include_1.doEnd();
                RuntimeTagElement c_if_1 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", _td_c_if_1); //$NON-NLS-1$ //$NON-NLS-2$
                c_if_1.setRuntimeParent(c_iterate_2);
                c_if_1.setTagInfo(_td_c_if_1);
                c_if_1.doStart(context, out);
                while (c_if_1.okToProcessBody()) {
                    out.write(" primary key"); //$NON-NLS-1$
                    c_if_1.handleBodyContent(out);
                }
                c_if_1.doEnd();
                // Advances to the next attribute. The comma and line separator delimiter is
                // written only before a following attribute, which is why no trailing comma comes
                // before the closing parenthesis.
                c_iterate_2.handleBodyContent(out);
            }
            c_iterate_2.doEnd();
            // Adds a line break after the last column, since the delimiter never follows it.
            out.write(NL);
            out.write(");");
            out.write(NL);
            // Advances to the next table and writes the CR LF delimiter if another table follows.
            c_iterate_1.handleBodyContent(out);
        }
        c_iterate_1.doEnd();
        
        // Relations run only after the table loop has closed, so the output lists every CREATE
        // TABLE block before any relation statement.
        RuntimeTagElement c_iterate_3 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "iterate", "c:iterate", _td_c_iterate_3); //$NON-NLS-1$ //$NON-NLS-2$
        c_iterate_3.setRuntimeParent(null);
        c_iterate_3.setTagInfo(_td_c_iterate_3);
        c_iterate_3.doStart(context, out);
        while (c_iterate_3.okToProcessBody()) {
            RuntimeTagElement c_if_2 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", _td_c_if_2); //$NON-NLS-1$ //$NON-NLS-2$
            c_if_2.setRuntimeParent(c_iterate_3);
            c_if_2.setTagInfo(_td_c_if_2);
            c_if_2.doStart(context, out);
            while (c_if_2.okToProcessBody()) {
                // The include is parented to its if tag rather than to the iterate, so it runs
                // only inside a body whose test held. It still sees relaciones through
                // passVariables.
                RuntimeTagElement c_include_2 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "include", "c:include", _td_c_include_2); //$NON-NLS-1$ //$NON-NLS-2$
                c_include_2.setRuntimeParent(c_if_2);
                c_include_2.setTagInfo(_td_c_include_2);
                c_include_2.doStart(context, out);
                c_include_2.doEnd();
                c_if_2.handleBodyContent(out);
            }
            c_if_2.doEnd();
            // This line break is written whether or not the test held. Worked example: a OneToMany
            // relation yields a line break, then the one2many output, then three more line breaks,
            // one after each remaining test, since one2many itself ends without a line break.
            out.write(NL);
            RuntimeTagElement c_if_3 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", _td_c_if_3); //$NON-NLS-1$ //$NON-NLS-2$
            c_if_3.setRuntimeParent(c_iterate_3);
            c_if_3.setTagInfo(_td_c_if_3);
            c_if_3.doStart(context, out);
            while (c_if_3.okToProcessBody()) {
                RuntimeTagElement c_include_3 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "include", "c:include", _td_c_include_3); //$NON-NLS-1$ //$NON-NLS-2$
                c_include_3.setRuntimeParent(c_if_3);
                c_include_3.setTagInfo(_td_c_include_3);
                c_include_3.doStart(context, out);
                c_include_3.doEnd();
                c_if_3.handleBodyContent(out);
            }
            c_if_3.doEnd();
            out.write(NL);
            RuntimeTagElement c_if_4 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", _td_c_if_4); //$NON-NLS-1$ //$NON-NLS-2$
            c_if_4.setRuntimeParent(c_iterate_3);
            c_if_4.setTagInfo(_td_c_if_4);
            c_if_4.doStart(context, out);
            while (c_if_4.okToProcessBody()) {
                RuntimeTagElement c_include_4 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "include", "c:include", _td_c_include_4); //$NON-NLS-1$ //$NON-NLS-2$
                c_include_4.setRuntimeParent(c_if_4);
                c_include_4.setTagInfo(_td_c_include_4);
                c_include_4.doStart(context, out);
                c_include_4.doEnd();
                c_if_4.handleBodyContent(out);
            }
            c_if_4.doEnd();
            out.write(NL);
            RuntimeTagElement c_if_5 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", _td_c_if_5); //$NON-NLS-1$ //$NON-NLS-2$
            c_if_5.setRuntimeParent(c_iterate_3);
            c_if_5.setTagInfo(_td_c_if_5);
            c_if_5.doStart(context, out);
            while (c_if_5.okToProcessBody()) {
                RuntimeTagElement c_include_5 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "include", "c:include", _td_c_include_5); //$NON-NLS-1$ //$NON-NLS-2$
                c_include_5.setRuntimeParent(c_if_5);
                c_include_5.setTagInfo(_td_c_include_5);
                c_include_5.doStart(context, out);
                c_include_5.doEnd();
                c_if_5.handleBodyContent(out);
            }
            c_if_5.doEnd();
            out.write(NL);
            // Moves to the next relation, writing the CR LF delimiter between relations.
            c_iterate_3.handleBodyContent(out);
        }
        // Closes the relation loop. Nothing follows, so the output ends with the trailing line
        // breaks of the last relation.
        c_iterate_3.doEnd();
    }

}
