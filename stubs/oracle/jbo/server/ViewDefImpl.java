// Stand-in for the ADF runtime: only the members that this model, its start and its tests call.
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A view object definition, read from the XML file named after it: over an entity usage, or over
 * its own read-only query. View accessors follow the attributes.
 */
public class ViewDefImpl {
    private static final Map<String, ViewDefImpl> definitions = new HashMap<>();
    final String componentClass;
    final String rowClass;
    final EntityDefImpl entity;
    final String query;
    final List<AttributeDefImpl> attrs = new ArrayList<>();

    private ViewDefImpl(Element xml) {
        componentClass = xml.hasAttribute("ComponentClass") ? xml.getAttribute("ComponentClass")
                : ViewObjectImpl.class.getName();
        rowClass = xml.hasAttribute("RowClass") ? xml.getAttribute("RowClass") : ViewRowImpl.class.getName();
        NodeList usage = xml.getElementsByTagName("EntityUsage");
        // Only the first EntityUsage element is read, so a definition that lists more usages gets
        // just that one entity in this stub, unlike ADF, where a view object can have several
        // entity usages.
        entity = usage.getLength() == 0 ? null
                : EntityDefImpl.findDefObject(((Element) usage.item(0)).getAttribute("Entity"));
        NodeList query = xml.getElementsByTagName("SQLQuery");
        this.query = query.getLength() == 0 ? null : query.item(0).getTextContent().trim();
        NodeList nodes = xml.getElementsByTagName("*");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element node = (Element) nodes.item(i);
            if (node.getTagName().equals("ViewAttribute") || node.getTagName().equals("ViewAccessor")) {
                AttributeDefImpl attr = new AttributeDefImpl(node, attrs.size());
                if (node.hasAttribute("EntityAttrName")) {
                    attr.entityIndex = AttributeDefImpl.find(entity.attrs, node.getAttribute("EntityAttrName")).index;
                }
                attrs.add(attr);
            }
        }
    }

    public static synchronized ViewDefImpl findDefObject(String name) {
        return definitions.computeIfAbsent(name, n -> new ViewDefImpl(EntityDefImpl.load(n)));
    }

    ViewObjectImpl createInstance(DBTransaction transaction) {
        ViewObjectImpl viewObject = (ViewObjectImpl) EntityDefImpl.newInstance(componentClass);
        viewObject.definition = this;
        viewObject.transaction = transaction;
        return viewObject;
    }

    ViewRowImpl newRow(ViewObjectImpl viewObject) {
        ViewRowImpl row = (ViewRowImpl) EntityDefImpl.newInstance(rowClass);
        row.viewObject = viewObject;
        row.values = new Object[attrs.size()];
        return row;
    }
}
