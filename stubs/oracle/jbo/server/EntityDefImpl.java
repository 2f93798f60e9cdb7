// Stand-in for the ADF runtime: only the members that this model, its start and its tests call.
package oracle.jbo.server;

import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * An entity definition, read from the XML file named after it: its table, classes and attributes.
 */
public class EntityDefImpl {
    private static final Map<String, EntityDefImpl> definitions = new HashMap<>();
    final String table;
    final String rowClass;
    final String collClass;
    final List<AttributeDefImpl> attrs = new ArrayList<>();

    private EntityDefImpl(Element xml) {
        table = xml.getAttribute("DBObjectName");
        rowClass = xml.getAttribute("RowClass");
        collClass = xml.getAttribute("CollClass");
        NodeList nodes = xml.getElementsByTagName("Attribute");
        for (int i = 0; i < nodes.getLength(); i++) {
            attrs.add(new AttributeDefImpl((Element) nodes.item(i), i));
        }
    }

    public static synchronized EntityDefImpl findDefObject(String name) {
        return definitions.computeIfAbsent(name, n -> new EntityDefImpl(load(n)));
    }

    /** Reads the definition a.b.C from a/b/C.xml on the classpath. */
    static Element load(String name) {
        try (InputStream in = EntityDefImpl.class.getClassLoader()
                .getResourceAsStream(name.replace('.', '/') + ".xml")) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read definition " + name, e);
        }
    }

    static Object newInstance(String className) {
        try {
            return Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public EntityImpl createInstance(DBTransaction transaction, AttributeList attributeList) {
        EntityImpl entity = newEntity(transaction);
        entity.create(attributeList);
        return entity;
    }

    /** The entity from the transaction's entity cache, else from the table; null if neither has it. */
    public EntityImpl findByPrimaryKey(DBTransaction transaction, Key key) {
        EntityImpl entity = cached(transaction, key);
        if (entity != null) {
            return entity;
        }
        // A failed lookup is rethrown as IllegalStateException in this stub, while ADF Business
        // Components reports SQL failures as its own JboException subtypes.
        try (PreparedStatement ps = transaction.prepare(select() + keyWhere(), Arrays.asList(key.getKeyValues()));
             ResultSet rs = ps.executeQuery()) {
            return rs.next() ? load(transaction, rs) : null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    EntityImpl newEntity(DBTransaction transaction) {
        EntityImpl entity = (EntityImpl) newInstance(rowClass);
        entity.definition = this;
        entity.transaction = transaction;
        entity.values = new Object[attrs.size()];
        entity.changed = new boolean[attrs.size()];
        return entity;
    }

    EntityCache cache(DBTransaction transaction) {
        return transaction.caches.computeIfAbsent(this, definition -> (EntityCache) newInstance(collClass));
    }

    private EntityImpl cached(DBTransaction transaction, Key key) {
        for (EntityImpl entity : cache(transaction).entities) {
            if (entity.getKey().equals(key)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * The entity of a fetched row: the cached one, refreshed if it holds no change, else a new
     * unmodified one put into the cache.
     */
    EntityImpl load(DBTransaction transaction, ResultSet rs) throws Exception {
        EntityImpl fetched = newEntity(transaction);
        for (AttributeDefImpl attr : attrs) {
            fetched.values[attr.index] = attr.read(rs);
        }
        EntityImpl entity = cached(transaction, fetched.getKey());
        if (entity == null) {
            fetched.state = EntityImpl.UNMODIFIED;
            cache(transaction).entities.add(fetched);
            return fetched;
        }
        if (entity.state == EntityImpl.UNMODIFIED) {
            entity.values = fetched.values;
        }
        return entity;
    }

    String select() {
        StringJoiner columns = new StringJoiner(", ");
        attrs.forEach(attr -> columns.add(attr.column));
        return "SELECT " + columns + " FROM " + table;
    }

    String keyWhere() {
        StringJoiner where = new StringJoiner(" AND ", " WHERE ", "");
        attrs.stream().filter(attr -> attr.primaryKey).forEach(attr -> where.add(attr.column + " = ?"));
        return where.toString();
    }
}
