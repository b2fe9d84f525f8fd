package app.cache;

/**
 * Serializer for [CreditPayload], the credits of TrackPayload and ReleasePayload: name (required)
 * and role (default ""), in that element order.
 */
public final class CreditPayloadSerializer implements k3.w_2 {
    public static final CreditPayloadSerializer INSTANCE = new CreditPayloadSerializer();
    private static final i3.e_2 descriptor;

    static {
        k3.O_2 generatedDescriptor = new k3.O_2("com.vinylnowplaying.data.CreditPayload", INSTANCE, 2);
        generatedDescriptor.m("name", false);
        generatedDescriptor.m("role", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(m3.s_2 encoder, Object obj) {
        CreditPayload value = (CreditPayload) obj;
        M2.k_2.e(value, "value");
        i3.e_2 serialDesc = descriptor;
        m3.s_2 output = encoder.a(serialDesc);
        output.r(serialDesc, 0, value.name);
        // role is skipped when it is "", the default the decoding constructor restores.
        if (output.t(serialDesc) || !M2.k_2.a(value.role, "")) {
            output.r(serialDesc, 1, value.role);
        }
        output.s(serialDesc);
    }

    @Override
    public final Object b(j3.b_2 decoder) {
        i3.e_2 serialDesc = descriptor;
        j3.a_2 input = decoder.d(serialDesc);
        String name = null;
        String role = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = input.u(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    name = input.o(serialDesc, 0);
                    seen |= 1;
                    break;
                case 1:
                    role = input.o(serialDesc, 1);
                    seen |= 2;
                    break;
                default:
                    throw new g3.d_2(index);
            }
        }
        input.y(serialDesc);
        return new CreditPayload(seen, name, role);
    }

    @Override
    public final g3.a_2[] c() {
        k3.Z_2 stringSerializer = k3.Z_2.a;
        return new g3.a_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public final i3.e_2 d() {
        return descriptor;
    }
}
