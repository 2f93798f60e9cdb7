// Stand-in for the ADF runtime: only the members that this model, its start and its tests call.
package oracle.jbo.server;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.w3c.dom.Element;

/**
 * One attribute of an entity or view definition, as its XML file gives it.
 */
public class AttributeDefImpl {
    final String name;
    final String column;
    final String type;
    final boolean primaryKey;
    final int index;
    /** The view object definition that a view accessor attribute lists, else null. */
    final String accessor;
    /** The index of the entity attribute that a view attribute shows, else -1. */
    int entityIndex = -1;

    AttributeDefImpl(Element xml, int index) {
        name = xml.getAttribute("Name");
        column = xml.getAttribute("ColumnName");
        type = xml.getAttribute("Type");
        primaryKey = "true".equals(xml.getAttribute("PrimaryKey"));
        accessor = xml.hasAttribute("ViewObjectName") ? xml.getAttribute("ViewObjectName") : null;
        this.index = index;
    }

    static AttributeDefImpl find(List<AttributeDefImpl> attrs, String name) {
        for (AttributeDefImpl attr : attrs) {
            if (attr.name.equals(name)) {
                return attr;
            }
        }
        throw new IllegalArgumentException("No attribute " + name);
    }

    /** Reads this attribute's column, a date or timestamp as this attribute's own type. */
    Object read(ResultSet rs) throws SQLException, ReflectiveOperationException {
        Object value = rs.getObject(column);
        if (value instanceof java.util.Date) {
            return Class.forName(type).getConstructor(value.getClass()).newInstance(value);
        }
        return value;
    }
}
