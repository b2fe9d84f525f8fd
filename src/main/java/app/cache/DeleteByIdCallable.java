package app.cache;

import app.discogs.DaoStatement;
import com.vinylnowplaying.data.VinylDatabase_Impl;

import java.util.concurrent.Callable;

public final class DeleteByIdCallable implements Callable {

	public DeleteByIdCallable(CollectionDao dao, long discogsId) {
		this.owner = dao;
		this.id = discogsId;
	}

	@Override
	public final Object call() {
		CollectionDao dao = this.owner;
		D1.C_2 delete = (DaoStatement) dao.lock;
		s1.s_2 database = (VinylDatabase_Impl) dao.database;
		x1.i_2 statement = delete.a();
		// The id is bound at index 1 before the transaction starts. The outer finally hands the
		// statement back to f even if c throws.
		statement.E(this.id, 1);

		try {
			database.c();

			try {
				statement.b();
				database.o();
			} finally {
				database.j();
			}
		} finally {
			delete.f(statement);
		}
		return y2.y_2.a;
	}

	public final CollectionDao owner;
	public final long id;
}
