package app.data.local.dao;

/** The user table's DAO; nothing calls a member of it yet. */
public interface UserDao {
}
