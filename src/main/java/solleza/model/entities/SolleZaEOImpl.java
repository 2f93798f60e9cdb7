package solleza.model.entities;

import javax.el.ELContext;
import javax.el.ValueExpression;

import oracle.adf.model.BindingContext;
import oracle.adf.share.ADFContext;
import oracle.binding.BindingContainer;
import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.TransactionEvent;

/**
 * Entity keyed by CldId, CurrSlocId and CurrId. On creation it stamps the creating user, CldId and
 * CurrSlocId from page-flow scope. On update it stamps the modifying user and the current date.
 */
public class SolleZaEOImpl extends EntityImpl {
    /**
     * AttributesEnum: enum for identifying attributes and accessors.
     */
    public enum AttributesEnum {
        /**
         * Declaration order fixes each attribute's index, because index() is firstIndex plus
         * ordinal. With firstIndex 0, CldId is 0 and UsrIdModDt is 8, and moving a constant shifts
         * every index after it.
         */
        CldId {
            public Object get(SolleZaEOImpl obj) {
                return obj.getCldId();
            }

            public void put(SolleZaEOImpl obj, Object value) {
                obj.setCldId((String)value);
            }
        }
        ,
        CurrSlocId {
            public Object get(SolleZaEOImpl obj) {
                return obj.getCurrSlocId();
            }

            public void put(SolleZaEOImpl obj, Object value) {
                obj.setCurrSlocId((Integer)value);
            }
        }
        ,
        CurrId {
            public Object get(SolleZaEOImpl obj) {
                return obj.getCurrId();
            }

            public void put(SolleZaEOImpl obj, Object value) {
                obj.setCurrId((Integer)value);
            }
        }
        ,
        CurrDesc {
            public Object get(SolleZaEOImpl obj) {
                return obj.getCurrDesc();
            }

            public void put(SolleZaEOImpl obj, Object value) {
                obj.setCurrDesc((String)value);
            }
        }
        ,
        CurrActv {
            public Object get(SolleZaEOImpl obj) {
                return obj.getCurrActv();
            }

            public void put(SolleZaEOImpl obj, Object value) {
                obj.setCurrActv((String)value);
            }
        }
        ,
        UsrIdCreate {
            public Object get(SolleZaEOImpl obj) {
                return obj.getUsrIdCreate();
            }

            public void put(SolleZaEOImpl obj, Object value) {
                obj.setUsrIdCreate((Integer)value);
            }
        }
        ,
        UsrIdCreateDt {
            public Object get(SolleZaEOImpl obj) {
                return obj.getUsrIdCreateDt();
            }

            // The entity has no typed setter for UsrIdCreateDt, so the value is written straight
            // to the attribute slot at this constant's index.
            public void put(SolleZaEOImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        UsrIdMod {
            public Object get(SolleZaEOImpl obj) {
                return obj.getUsrIdMod();
            }

            public void put(SolleZaEOImpl obj, Object value) {
                obj.setUsrIdMod((Integer)value);
            }
        }
        ,
        UsrIdModDt {
            public Object get(SolleZaEOImpl obj) {
                return obj.getUsrIdModDt();
            }

            public void put(SolleZaEOImpl obj, Object value) {
                obj.setUsrIdModDt((Date)value);
            }
        }
        ;
        /**
         * Filled on first use by staticValues(), so values() copies the array once rather than on
         * every accessor call.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(SolleZaEOImpl object);

        public abstract void put(SolleZaEOImpl object, Object value);

        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * This is one past the last enum index: 0 + 9 = 9, so indexes 0 through 8 belong to this
         * enum.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * Computed once at class initialization from the enum. These are the indexes passed to
     * getAttributeInternal and setAttributeInternal below.
     */
    public static final int CLDID = AttributesEnum.CldId.index();
    public static final int CURRSLOCID = AttributesEnum.CurrSlocId.index();
    public static final int CURRID = AttributesEnum.CurrId.index();
    public static final int CURRDESC = AttributesEnum.CurrDesc.index();
    public static final int CURRACTV = AttributesEnum.CurrActv.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();

    /**
     * This is the default constructor.
     */
    public SolleZaEOImpl() {
    }

    @Override
    public void remove() {
        super.remove();
    }

    /**
     * Row locking is skipped for this entity.
     */
    public void lock() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        return EntityDefImpl.findDefObject("solleza.model.entities.SolleZaEO");
    }

    /**
     * Gets the attribute value for CldId.
     * @return the CldId
     */
    public String getCldId() {
        return (String) getAttributeInternal(CLDID);
    }

    /**
     * Sets <code>value</code> as the attribute value for CldId.
     * @param value value to set the CldId
     */
    public void setCldId(String value) {
        setAttributeInternal(CLDID, value);
    }

    /**
     * Gets the attribute value for CurrSlocId.
     * @return the CurrSlocId
     */
    public Integer getCurrSlocId() {
        return (Integer) getAttributeInternal(CURRSLOCID);
    }

    /**
     * Sets <code>value</code> as the attribute value for CurrSlocId.
     * @param value value to set the CurrSlocId
     */
    public void setCurrSlocId(Integer value) {
        setAttributeInternal(CURRSLOCID, value);
    }

    /**
     * Gets the attribute value for CurrId.
     * @return the CurrId
     */
    public Integer getCurrId() {
        return (Integer) getAttributeInternal(CURRID);
    }

    /**
     * Sets <code>value</code> as the attribute value for CurrId.
     * @param value value to set the CurrId
     */
    public void setCurrId(Integer value) {
        setAttributeInternal(CURRID, value);
    }

    /**
     * Gets the attribute value for CurrDesc.
     * @return the CurrDesc
     */
    public String getCurrDesc() {
        return (String) getAttributeInternal(CURRDESC);
    }

    /**
     * Sets <code>value</code> as the attribute value for CurrDesc.
     * @param value value to set the CurrDesc
     */
    public void setCurrDesc(String value) {
        setAttributeInternal(CURRDESC, value);
    }

    /**
     * Gets the attribute value for CurrActv.
     * @return the CurrActv
     */
    public String getCurrActv() {
        return (String) getAttributeInternal(CURRACTV);
    }

    /**
     * Sets <code>value</code> as the attribute value for CurrActv.
     * @param value value to set the CurrActv
     */
    public void setCurrActv(String value) {
        setAttributeInternal(CURRACTV, value);
    }

    /**
     * Gets the attribute value for UsrIdCreate.
     * @return the UsrIdCreate
     */
    public Integer getUsrIdCreate() {
        return (Integer) getAttributeInternal(USRIDCREATE);
    }

    /**
     * Sets <code>value</code> as the attribute value for UsrIdCreate.
     * @param value value to set the UsrIdCreate
     */
    public void setUsrIdCreate(Integer value) {
        setAttributeInternal(USRIDCREATE, value);
    }

    /**
     * Gets the attribute value for UsrIdCreateDt.
     * @return the UsrIdCreateDt
     */
    public Timestamp getUsrIdCreateDt() {
        return (Timestamp) getAttributeInternal(USRIDCREATEDT);
    }

    /**
     * Gets the attribute value for UsrIdMod.
     * @return the UsrIdMod
     */
    public Integer getUsrIdMod() {
        return (Integer) getAttributeInternal(USRIDMOD);
    }

    /**
     * Sets <code>value</code> as the attribute value for UsrIdMod.
     * @param value value to set the UsrIdMod
     */
    public void setUsrIdMod(Integer value) {
        setAttributeInternal(USRIDMOD, value);
    }

    /**
     * Gets the attribute value for UsrIdModDt.
     * @return the UsrIdModDt
     */
    public Date getUsrIdModDt() {
        return (Date) getAttributeInternal(USRIDMODDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for UsrIdModDt.
     * @param value value to set the UsrIdModDt
     */
    public void setUsrIdModDt(Date value) {
        setAttributeInternal(USRIDMODDT, value);
    }

    /**
     * getAttrInvokeAccessor: invokes the accessor for the given attribute index.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // An index in the range [firstIndex, count) goes to the enum constant at that position, so
        // 3 reaches CurrDesc. Anything else, such as 9, falls through to the inherited lookup.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: invokes the setter for the given attribute index.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // This uses the same range test as the getter. An in-range index is written through the
        // enum's put and never reaches the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this,
                                                                                  value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    /**
     * @param cldId key constituent
     * @param currSlocId key constituent
     * @param currId key constituent
     *
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(String cldId, Integer currSlocId,
                                       Integer currId) {
        // The values must be given in the key order CldId, CurrSlocId, CurrId, because the Key is
        // built positionally.
        return new Key(new Object[] { cldId, currSlocId, currId });
    }

    public BindingContainer getBindings() {
        // Reads the bindings from whichever BindingContext is current at the time of the call.
        return BindingContext.getCurrent().getCurrentBindingsEntry();
    }
    @Override
    protected void create(AttributeList attributeList) {
        // GLBL_APP_USR and GLBL_APP_SERV_LOC must hold decimal integer text. Otherwise parseInt
        // throws NumberFormatException and super.create is never reached.
        Integer userId = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString());
        String cldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        Integer slocId = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        setUsrIdCreate(userId);
        setCldId(cldId);
        setCurrSlocId(slocId);
        System.out.println("Hello");
        super.create(attributeList);
    }
    @Override
    protected void doDML(int operation, TransactionEvent e) {
        // Only updates stamp the modifying user and date, while inserts and deletes pass through
        // unchanged. The stamps are set before super.doDML so they form part of the row it writes.
        if (operation == DML_UPDATE) {
            Integer userId = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString());
            setUsrIdMod(userId);
            Date currDate = Date.getCurrentDate();
            setUsrIdModDt(currDate);
        }
        super.doDML(operation, e);
    }
    /**
     * Evaluates an EL expression in the current ADF context and returns its string form, typed as
     * Object.
     */
    public Object resolvEl(String data) {
      
      ADFContext adfCtx = ADFContext.getCurrent();
      ELContext elContext = adfCtx.getELContext();
      ValueExpression valueExp =
      adfCtx.getExpressionFactory().createValueExpression(elContext, data, Object.class); 
      // toString() is applied here, so callers always receive a String, and an expression that
      // resolves to null throws NullPointerException.
      return valueExp.getValue(elContext).toString();

    }
}
