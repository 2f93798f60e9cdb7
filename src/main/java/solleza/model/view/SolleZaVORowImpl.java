package solleza.model.view;

import solleza.model.entities.SolleZaEOImpl;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewRowImpl;

/**
 * View row over the SolleZaEO entity usage at index 0. It adds two RowSet attributes, UserLOV1 and
 * LovCurrNewVO1, after the nine entity-backed attributes.
 */
public class SolleZaVORowImpl extends ViewRowImpl {
    /**
     * AttributesEnum: enum for identifying attributes and accessors.
     */
    public enum AttributesEnum {
        /**
         * Declaration order fixes the row's indexes: CldId is 0, UsrIdModDt is 8, UserLOV1 is 9
         * and LovCurrNewVO1 is 10. These are row indexes, kept separately from the entity's own
         * AttributesEnum.
         */
        CldId {
            public Object get(SolleZaVORowImpl obj) {
                return obj.getCldId();
            }

            public void put(SolleZaVORowImpl obj, Object value) {
                obj.setCldId((String)value);
            }
        }
        ,
        CurrSlocId {
            public Object get(SolleZaVORowImpl obj) {
                return obj.getCurrSlocId();
            }

            public void put(SolleZaVORowImpl obj, Object value) {
                obj.setCurrSlocId((Integer)value);
            }
        }
        ,
        CurrId {
            public Object get(SolleZaVORowImpl obj) {
                return obj.getCurrId();
            }

            public void put(SolleZaVORowImpl obj, Object value) {
                obj.setCurrId((Integer)value);
            }
        }
        ,
        CurrDesc {
            public Object get(SolleZaVORowImpl obj) {
                return obj.getCurrDesc();
            }

            public void put(SolleZaVORowImpl obj, Object value) {
                obj.setCurrDesc((String)value);
            }
        }
        ,
        CurrActv {
            public Object get(SolleZaVORowImpl obj) {
                return obj.getCurrActv();
            }

            public void put(SolleZaVORowImpl obj, Object value) {
                obj.setCurrActv((String)value);
            }
        }
        ,
        UsrIdCreate {
            public Object get(SolleZaVORowImpl obj) {
                return obj.getUsrIdCreate();
            }

            public void put(SolleZaVORowImpl obj, Object value) {
                obj.setUsrIdCreate((Integer)value);
            }
        }
        ,
        UsrIdCreateDt {
            public Object get(SolleZaVORowImpl obj) {
                return obj.getUsrIdCreateDt();
            }

            // Unlike the entity, the row has a typed setter for UsrIdCreateDt, so the value is
            // cast to Timestamp here.
            public void put(SolleZaVORowImpl obj, Object value) {
                obj.setUsrIdCreateDt((Timestamp)value);
            }
        }
        ,
        UsrIdMod {
            public Object get(SolleZaVORowImpl obj) {
                return obj.getUsrIdMod();
            }

            public void put(SolleZaVORowImpl obj, Object value) {
                obj.setUsrIdMod((Integer)value);
            }
        }
        ,
        UsrIdModDt {
            public Object get(SolleZaVORowImpl obj) {
                return obj.getUsrIdModDt();
            }

            public void put(SolleZaVORowImpl obj, Object value) {
                obj.setUsrIdModDt((Date)value);
            }
        }
        ,
        UserLOV1 {
            public Object get(SolleZaVORowImpl obj) {
                return obj.getUserLOV1();
            }

            // UserLOV1 has no typed setter, so the value is written straight to its attribute slot
            // by index.
            public void put(SolleZaVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        LovCurrNewVO1 {
            public Object get(SolleZaVORowImpl obj) {
                return obj.getLovCurrNewVO1();
            }

            // As with UserLOV1, this RowSet attribute has no typed setter and is written by index.
            public void put(SolleZaVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ;
        /**
         * Filled on first use by staticValues(), so values() copies the array only once.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(SolleZaVORowImpl object);

        public abstract void put(SolleZaVORowImpl object, Object value);

        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * 0 + 11 = 11, so indexes 0 through 10 are handled by this enum.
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
     * Position of SolleZaEO among this row's entity usages, as passed to getEntity.
     */
    public static final int ENTITY_SOLLEZAEO = 0;
    public static final int CLDID = AttributesEnum.CldId.index();
    public static final int CURRSLOCID = AttributesEnum.CurrSlocId.index();
    public static final int CURRID = AttributesEnum.CurrId.index();
    public static final int CURRDESC = AttributesEnum.CurrDesc.index();
    public static final int CURRACTV = AttributesEnum.CurrActv.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    public static final int USERLOV1 = AttributesEnum.UserLOV1.index();
    public static final int LOVCURRNEWVO1 = AttributesEnum.LovCurrNewVO1.index();

    /**
     * This is the default constructor.
     */
    public SolleZaVORowImpl() {
    }

    /**
     * Gets SolleZaEO entity object.
     * @return the SolleZaEO
     */
    public SolleZaEOImpl getSolleZaEO() {
        // The cast holds only while entity usage 0 is an SolleZaEOImpl; any other class throws
        // ClassCastException.
        return (SolleZaEOImpl) getEntity(ENTITY_SOLLEZAEO);
    }

    /**
     * Gets the attribute value for the attribute CldId.
     * @return the CldId
     */
    public String getCldId() {
        return (String) getAttributeInternal(CLDID);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute CldId.
     * @param value value to set the  CldId
     */
    public void setCldId(String value) {
        setAttributeInternal(CLDID, value);
    }

    /**
     * Gets the attribute value for the attribute CurrSlocId.
     * @return the CurrSlocId
     */
    public Integer getCurrSlocId() {
        return (Integer) getAttributeInternal(CURRSLOCID);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute CurrSlocId.
     * @param value value to set the  CurrSlocId
     */
    public void setCurrSlocId(Integer value) {
        setAttributeInternal(CURRSLOCID, value);
    }

    /**
     * Gets the attribute value for the attribute CurrId.
     * @return the CurrId
     */
    public Integer getCurrId() {
        return (Integer) getAttributeInternal(CURRID);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute CurrId.
     * @param value value to set the  CurrId
     */
    public void setCurrId(Integer value) {
        setAttributeInternal(CURRID, value);
    }

    /**
     * Gets the attribute value for the attribute CurrDesc.
     * @return the CurrDesc
     */
    public String getCurrDesc() {
        return (String) getAttributeInternal(CURRDESC);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute CurrDesc.
     * @param value value to set the  CurrDesc
     */
    public void setCurrDesc(String value) {
        setAttributeInternal(CURRDESC, value);
    }

    /**
     * Gets the attribute value for the attribute CurrActv.
     * @return the CurrActv
     */
    public String getCurrActv() {
        return (String) getAttributeInternal(CURRACTV);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute CurrActv.
     * @param value value to set the  CurrActv
     */
    public void setCurrActv(String value) {
        setAttributeInternal(CURRACTV, value);
    }

    /**
     * Gets the attribute value for the attribute UsrIdCreate.
     * @return the UsrIdCreate
     */
    public Integer getUsrIdCreate() {
        return (Integer) getAttributeInternal(USRIDCREATE);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute UsrIdCreate.
     * @param value value to set the  UsrIdCreate
     */
    public void setUsrIdCreate(Integer value) {
        setAttributeInternal(USRIDCREATE, value);
    }

    /**
     * Gets the attribute value for the attribute UsrIdCreateDt.
     * @return the UsrIdCreateDt
     */
    public Timestamp getUsrIdCreateDt() {
        return (Timestamp) getAttributeInternal(USRIDCREATEDT);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute UsrIdCreateDt.
     * @param value value to set the  UsrIdCreateDt
     */
    public void setUsrIdCreateDt(Timestamp value) {
        setAttributeInternal(USRIDCREATEDT, value);
    }

    /**
     * Gets the attribute value for the attribute UsrIdMod.
     * @return the UsrIdMod
     */
    public Integer getUsrIdMod() {
        return (Integer) getAttributeInternal(USRIDMOD);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute UsrIdMod.
     * @param value value to set the  UsrIdMod
     */
    public void setUsrIdMod(Integer value) {
        setAttributeInternal(USRIDMOD, value);
    }

    /**
     * Gets the attribute value for the attribute UsrIdModDt.
     * @return the UsrIdModDt
     */
    public Date getUsrIdModDt() {
        return (Date) getAttributeInternal(USRIDMODDT);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute UsrIdModDt.
     * @param value value to set the  UsrIdModDt
     */
    public void setUsrIdModDt(Date value) {
        setAttributeInternal(USRIDMODDT, value);
    }

    /**
     * Gets the attribute value for the attribute UserLOV1.
     * @return the UserLOV1
     */
    public RowSet getUserLOV1() {
        // Returns the RowSet held in this attribute; the row offers no matching setter.
        return (RowSet) getAttributeInternal(USERLOV1);
    }

    /**
     * Gets the attribute value for the attribute LovCurrNewVO1.
     * @return the LovCurrNewVO1
     */
    public RowSet getLovCurrNewVO1() {
        return (RowSet) getAttributeInternal(LOVCURRNEWVO1);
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
        // Indexes 0 through 10 go to the enum constant at that position, so 9 reaches UserLOV1. An
        // index of 11 or beyond falls through to the superclass.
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
        // An in-range index is written through the enum's put, which for the two RowSet attributes
        // goes straight to setAttributeInternal.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this,
                                                                                  value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
