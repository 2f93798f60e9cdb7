// Stand-in for the ADF runtime: only the members that this model, its start and its tests call.
package oracle.jbo.server;

import oracle.jbo.Row;

/**
 * A view row: an entity attribute is read and written through the entity's getAttribute and
 * setAttribute; a view accessor gives the rows of its view object; other attributes are kept here.
 */
public class ViewRowImpl implements Row {
    ViewObjectImpl viewObject;
    EntityImpl entity;
    Object[] values;

    /** This row's entity; the view objects here have one entity usage. */
    public EntityImpl getEntity(int index) {
        return entity;
    }

    protected Object getAttributeInternal(int index) {
        AttributeDefImpl attr = viewObject.definition.attrs.get(index);
        if (attr.entityIndex >= 0) {
            return entity.getAttribute(attr.entityIndex);
        }
        if (attr.accessor != null && values[index] == null) {
            ViewObjectImpl rowSet = ViewDefImpl.findDefObject(attr.accessor).createInstance(viewObject.transaction);
            rowSet.executeQuery();
            values[index] = rowSet;
        }
        return values[index];
    }

    protected void setAttributeInternal(int index, Object value) {
        AttributeDefImpl attr = viewObject.definition.attrs.get(index);
        if (attr.entityIndex >= 0) {
            entity.setAttribute(attr.entityIndex, value);
        } else {
            values[index] = value;
        }
    }

    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        return getAttributeInternal(index);
    }

    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        setAttributeInternal(index, value);
    }

    public Object getAttribute(String name) {
        AttributeDefImpl attr = AttributeDefImpl.find(viewObject.definition.attrs, name);
        return EntityImpl.invoke(() -> getAttrInvokeAccessor(attr.index, attr));
    }

    public void setAttribute(String name, Object value) {
        AttributeDefImpl attr = AttributeDefImpl.find(viewObject.definition.attrs, name);
        EntityImpl.invoke(() -> {
            setAttrInvokeAccessor(attr.index, value, attr);
            return null;
        });
    }

    public void remove() {
        entity.remove();
        viewObject.rows.remove(this);
    }
}
