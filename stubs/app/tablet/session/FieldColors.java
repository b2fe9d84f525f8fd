package app.tablet.session;

/**
 * Stand-in for material3's TextFieldColors under the invented name app.tablet.session.FieldColors:
 * the same class, constructed with the 43 colours (and the selection colours) of the compiled
 * constructor.
 */
public class FieldColors extends G.G0_2 {
    public FieldColors(long v0, long v1, long v2, long v3, long v4, long v5, long v6, long v7, long v8, long v9, Object v10, long v11, long v12, long v13, long v14, long v15, long v16, long v17, long v18, long v19, long v20, long v21, long v22, long v23, long v24, long v25, long v26, long v27, long v28, long v29, long v30, long v31, long v32, long v33, long v34, long v35, long v36, long v37, long v38, long v39, long v40, long v41, long v42) {
        super(new Object[] {v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22, v23, v24, v25, v26, v27, v28, v29, v30, v31, v32, v33, v34, v35, v36, v37, v38, v39, v40, v41, v42});
    }
}
